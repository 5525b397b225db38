/*
 * Ties RTK receiver handling to an Android lifecycle: while resumed, a Timer polls the RTK
 * configuration every two seconds, and the presenter's device-info callback is turned into SIM and
 * correction-channel icon states posted to MainAcModel. It also scans for the receiver over BLE,
 * connects, discovers its service and sends a first command once writing is possible. Each GGA
 * sentence from the BLE helper is parsed into position, height, fix quality and satellite count.
 * Horizontal and vertical movement since earlier sentences is computed from fields kept between
 * calls, and the result is posted as RtkDataInfo and also written to RtkRecordUtil, DEV_INFO and
 * preferences. onCreate must run before onResume, because the polling task calls the presenter
 * that onCreate creates.
 */
package com.torvatec.peek2.lifecycle;

import ai.bmw.rtklibrary.BleConnectionCallback;
import ai.bmw.rtklibrary.BleHelper;
import ai.bmw.rtklibrary.BleReadOrWriteCallback;
import ai.bmw.rtklibrary.BleScanResultCallback;
import ai.bmw.rtklibrary.JmsHelper;
import ai.bmw.rtklibrary.NmeaGGA;
import ai.bmw.rtklibrary.RtkDeviceInfo;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.model.MainAcModel;
import com.torvatec.peek2.model.RecordTaskInfo;
import com.torvatec.peek2.model.TaskRmemberInfo;
import com.torvatec.peek2.model.rtk.GpsPoi;
import com.torvatec.peek2.model.rtk.RtkDataInfo;
import com.torvatec.peek2.model.rtk.RtkViewStateInfo;
import com.torvatec.peek2.presenter.BlePresentImpl;
import com.torvatec.peek2.presenter.IRtkSetPresenter;
import com.torvatec.peek2.presenter.impl.RtkSetImpl;
import com.torvatec.peek2.utils.DbHelper;
import com.torvatec.peek2.utils.MapCaculaterHelper;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.utils.TimeUtil;
import com.torvatec.peek2.utils.hkUtils.HkUtils;
import com.torvatec.peek2.utils.rtk.GpsParseUtil;
import com.torvatec.peek2.utils.rtk.JavaRtkUtils;
import com.torvatec.peek2.utils.rtk.RtkRecordUtil;
import com.torvatec.peek2.utils.rtk.RtkUtils;
import com.torvatec.peek2.utils.uiUtil.MainWifiStateUtil;
import com.torvatec.peek2.view.viewImpl.IRtkSetView;
import com.hikvision.netsdk.NET_DVR_TIME;
import com.lidroid.xutils.exception.DbException;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Rtk抽离出来的生命周期管理类
 */
public class RtkBluetoothHelpLifecycle implements BlePresentImpl {
    public static final String TAG = "MainActivityLifecycleTag";
    private TimerTask timerTask;
    private Timer timer;
    private BleHelper bleHelper;
    private JmsHelper jmsHelper;
    private IRtkSetPresenter rtkSetPresenter;
    private MainAcModel mainAcModel;
    private MainWifiStateUtil mainWifiStateUtil;
    /**
     * Previous fix for getWOffset; it is null until the first sentence, so the first horizontal
     * offset is -1.
     */
    private GpsPoi lastWData = null;
    /**
     * Previous summed height for getHOffset; -1 means none yet, so the first vertical offset is
     * -1.
     */
    private double lastHeight = -1;
    private String mLastQuality;
    /**
     * Sentence counter for refreshing lastLat/lastLng; it starts at 0 and wraps from 100 back to
     * 1, not 0.
     */
    private int mRCountNum;
    /**
     * mHOffset and mWOffset keep the last valid offsets, so a sentence that yields -1 leaves the
     * previous values in what is posted.
     */
    private double mHOffset;
    private double mWOffset;
    /**
     * Time of the last last-GPS preference save; starting at 0 makes the first sentence save at
     * once.
     */
    private long mLastResetGpsData;
    /**
     * Reference position, set on the first fix and refreshed on every fifth sentence.
     */
    private double lastLat;
    private double lastLng;

    /**
     * Every result produced here is posted through the LiveData fields of the MainAcModel passed
     * in.
     */
    public RtkBluetoothHelpLifecycle(MainAcModel mainAcModel) {
        // The timer is created once and cancelled only in ondestroy; onPause cancels just the
        // current task, so onResume can schedule on the same timer again.
        timer = new Timer();//rtk查询定时器
        this.mainAcModel = mainAcModel;//所有的viewmodel
        mainWifiStateUtil = new MainWifiStateUtil(mainAcModel);//网络状态变更的监听

        bleHelper = BaseApplication.context().getmBle();//初始化蓝牙的处理类（配置连接信息）
        bleHelper.setGgaCallback(this);//使用监听，实现监听方法后，进行处理后续流程

        jmsHelper = new JmsHelper(BaseApplication.context());//蓝牙GGA数据的处理
    }

    /**
     * The presenter's view forwards device info to showRtkDeviceInfo2, which runs when the timer's
     * queryRtkConf produces a result.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        //配置rtk的配置信息
        rtkSetPresenter = new RtkSetImpl(new IRtkSetView() {
            /**
             * 显示rtk的设备信息
             *
             * @param rtkDeviceInfo 解析后的rtk设备信息
             */
            @Override
            public void showRtkDeviceInfo(RtkDeviceInfo rtkDeviceInfo) {
                showRtkDeviceInfo2(rtkDeviceInfo);
            }

            @Override
            public void disWaitingDialog() {
            }
        });
    }


    //当调用Activity的onPause时触发
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        //停止掉rtk的设备查询任务
        if (timerTask != null) {
            // Cancelling only the task keeps the timer usable; purge removes the cancelled task
            // from the timer's queue.
            timerTask.cancel();
        }
        if (timer != null) {
            timer.purge();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void ondestroy() {
        //释放网络状态的监听
        if (mainWifiStateUtil != null) {
            mainWifiStateUtil.release();
        }
        if (rtkSetPresenter != null) {
            rtkSetPresenter.release();
        }
        //停止掉rtk的设备查询任务
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.purge();
            // Unlike onPause, the timer itself is cancelled and dropped here, so it accepts no
            // further tasks.
            timer.cancel();
            timer = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        initRtkQueryTask();
    }

    /**
     * 初始化rtk的定时任务，主要功能是定时查询rtk的状态信息，再通过回调设置给模型MainAcModel对应的liveDate中
     */
    public void initRtkQueryTask() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.e(TAG, "run: initRtkQueryTask ------------------");
                rtkSetPresenter.queryRtkConf();
            }
        };
        // Runs the first query at once and then every 2000 ms on the timer's thread; a fresh
        // TimerTask is made on each resume because a cancelled TimerTask cannot be scheduled
        // again.
        timer.scheduleAtFixedRate(timerTask, 0, 2000);
    }

    /**
     * 停止rtk的查询任务，定时器任务
     */
    public void stopRtkQueryTask() {
        //停止掉rtk的设备查询任务
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.purge();
        }
    }

    /**
     * 主页rtk设备信息显示
     *
     * @param rtkDeviceInfo
     */
    public void showRtkDeviceInfo2(RtkDeviceInfo rtkDeviceInfo) {
        String aisle = rtkDeviceInfo.getAisle();
        String n3gData = rtkDeviceInfo.getSimCard();
        String signal = rtkDeviceInfo.getSignal();
        String serverLinkState = rtkDeviceInfo.getServerLinkState();
        // The defaults are the no-signal SIM icon and the no-channel icon, both red; they stay
        // unless the SIM card reports "OK".
        int simState = R.mipmap.sim_0;
        int colorBase0 = R.color.red;
        int aisleState = R.mipmap.authority_no;
        int aisleColor = R.color.red;
        if (n3gData.equals("OK")) {
            //表示SIM卡正常
            if (!TextUtils.isEmpty(signal)) {
                // A signal of 0 or 99 counts as no signal; any other number is mapped to a SIM
                // icon by RtkUtils. A non-numeric signal makes parseInt throw.
                int i = Integer.parseInt(signal);
                if (i == 0 || i == 99) {
                    //如果值为0或者99 就认为没有信号显示
                    simState = R.mipmap.sim_0;
                    colorBase0 = R.color.red;
                } else {
                    simState = RtkUtils.Companion.getSimState(i);
                    colorBase0 = R.color.colorBase0;
                }
            }
            // The channel is judged only when the SIM is OK: an OK channel gives the warning icon
            // and base colour. An OK server link then swaps the icon for authority_has, whatever
            // the channel state, and leaves the colour as it is.
            if (aisle.equals("OK")) {
                //表示通道正常
                aisleState = R.mipmap.authority_warning;
                aisleColor = R.color.colorBase0;
            } else {
                //表示通道连接异常
                aisleState = R.mipmap.authority_no;
                aisleColor = R.color.red;
            }
            if (serverLinkState.equals("OK")) {
                //表示服务器连接正常
                aisleState = R.mipmap.authority_has;
            }
        }
        // The current LiveData value is reused so that fields not set here keep their values;
        // postValue lets this run off the main thread, as it does from the timer.
        RtkViewStateInfo value = (RtkViewStateInfo) mainAcModel.getRtkViewDataInfoLiveData().getValue();
        if (value == null) {
            value = new RtkViewStateInfo();
        }
        value.setSimStateImage(simState);
        value.setSimStateColor(colorBase0);
        //当sim卡异常的时候就没有必要在判断通道了
        value.setRtcmStateImage(aisleState);
        value.setRtcmStateColor(aisleColor);
        mainAcModel.getRtkViewDataInfoLiveData().postValue(value);
    }

    //蓝牙的链接状态回调
    public void onConnectionStateChange2(int i, int i1) {
        // The new state is posted unchanged, including the -1000 that startScan reports on scan
        // timeout; service discovery starts only on STATE_CONNECTED.
        mainAcModel.getRtkConnStateLiveData().postValue(i1);//设置回调给xml中去控制显示状态
        if (i1 == BluetoothProfile.STATE_CONNECTED) {
            onDiscoverServices(bleHelper.getDeviceAddress());
        }
    }

    @Override
    public void startScan() {
        //链接蓝牙状态，主要用于rtk显示控制
        final BleConnectionCallback bleConnectionCallback = new BleConnectionCallback() {
            @Override
            public void onConnectionStateChange(int status, int newState) {
                onConnectionStateChange2(status, newState);
            }
        };
        // Start of the 30-second scan timeout checked below.
        final long startTime = System.currentTimeMillis();//开始扫描的时候
        //扫描蓝牙信息
        bleHelper.startScan(new BleScanResultCallback() {
            @Override
            public void onFindDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
                Log.e(TAG, "onFindDevice: " + device.getName());
                //按设备名匹配后连接
                if (!TextUtils.isEmpty(device.getName()) && device.getName().equals("BMW-BT")) {
                    bleHelper.requestConnect(device.getAddress(), bleConnectionCallback, true);
                    bleHelper.stopScan();
                }
                // The elapsed time is checked only when a scan result arrives. After 30000 ms,
                // scanning stops and -1000 is reported as both status and state.
                if (System.currentTimeMillis() - startTime >= 30000) {
                    //结束扫描
                    RtkBluetoothHelpLifecycle.this.stopScan();
                    if (bleConnectionCallback != null) {
                        bleConnectionCallback.onConnectionStateChange(-1000, -1000);
                    }
                }
            }
        });
    }

    @Override
    public void requestOpenBle(Activity activity) {
        //请求打开蓝牙，等待返回结果后进行下一步
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 18);
    }

    /**
     * 用于停止BLE扫描
     */
    @Override
    public void stopScan() {
        bleHelper.stopScan();
        //结束扫描
        Log.e(TAG, "stopScan:  停 止 扫 描");
    }

    /**
     * 用户判断手机蓝牙设备是否可用，同时也是判断权限申请是否成功
     */
    @Override
    public boolean bleEnable() {
        return bleHelper.adapterEnabled();
    }

    @Override
    public void requestDisconnect() {
        String deviceAddress = bleHelper.getDeviceAddress();
        Log.e(TAG, "requestDisconnect: 断开地址：" + deviceAddress);
        // With no stored device address, nothing is disconnected.
        if (!TextUtils.isEmpty(deviceAddress)) {
            bleHelper.disconnect(deviceAddress);
        }
    }

    @Override
    public void onDiscoverServices(final String address) {
        Log.e(TAG, "onDiscoverServices: 发现服务，可以发送数据");
        bleHelper.discoverServices(address, new BleReadOrWriteCallback() {//此方法可以链接之后马上调用，主要用于配置service和发送数据
            //发送数据
            @Override
            public void onCanWrite() {
                //第一次可以去发送数据
                BaseApplication.MAIN_EXECUTOR.submit(new Runnable() {
                    @Override
                    public void run() {
                        // Builds command 1 with no payload through JmsHelper and writes it over
                        // BLE, as a task on MAIN_EXECUTOR rather than in the callback itself.
                        byte[] bytes = jmsHelper.getCommand((byte) 1, null);
                        bleHelper.sendByBLE(bytes);
                    }
                });
            }

            @Override
            public void onServicesDiscovered(int i) {
                Log.e(TAG, "onServicesDiscovered: ................");
                // Selects the write characteristic within the service and enables notifications on
                // that same service.
                bleHelper.initWriteCharacteristic("0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe1-0000-1000-8000-00805f9b34fb");
                bleHelper.characteristicNotification("0000ffe0-0000-1000-8000-00805f9b34fb");
            }

            @Override
            public void onDiscoverServicesFail(int i) {
                // A discovery failure is only logged; nothing here retries it.
                Log.e(TAG, "onDiscoverServicesFail: ................");
            }
        });
    }

    //解析gga
    @Override
    public void onGetGgaData(String data) {
        // Runs once per GGA sentence; the counters and last-value fields make each result depend
        // on the sentences before it.
        NmeaGGA nmeaGGA = jmsHelper.parseNmeaMsg(data);
        String alt = nmeaGGA.getAlt();
        String sep = nmeaGGA.getSep();
        double height = 0;
        double altInt = 0;
        if (!TextUtils.isEmpty(alt) && !TextUtils.isEmpty(sep)) {
            // As in getHOffset, a non-numeric alt or sep leaves height 0. Example: alt "12.5", sep
            // "-3.2" gives height 9.3.
            try {
                altInt = Double.parseDouble(alt);
                double sepInt = Double.parseDouble(sep);
                height = altInt + sepInt;
            } catch (NumberFormatException e) {
                Log.e(TAG, "onGetGgaData: " + e.toString());
            }
        }
        String quality = nmeaGGA.getQuality();
        // An empty quality code becomes "0" before GpsParseUtil turns it into the display text
        // that writeDataToUploadFile matches against the fixed-solution string.
        quality = TextUtils.isEmpty(quality) ? "0" : quality;
        quality = GpsParseUtil.getQuality(quality);
        String numSV = nmeaGGA.getNumSV();
        String latDm = nmeaGGA.getLatDm();
        String lotDm = nmeaGGA.getLotDm();
        double lat = 0;
        double lon = 0;
        /****************这里计算出系统使用的高度和经纬度信息***********************************/
        double[] ddDmmmmmGps = GpsParseUtil.getDDmmmmmGps(latDm, lotDm);
        // If the DDmm coordinates can't be converted, lat and lon stay 0, and that 0,0 position is
        // still written and posted.
        if (ddDmmmmmGps != null) {
            lon = ddDmmmmmGps[1];//经度
            lat = ddDmmmmmGps[0];//纬度
        }
        /****************这里计算偏差距离信息***********************************/
        if (lastLat != 0 || lastLng != 0) {
            //已有上一次的经纬度时，与当前位置计算一次距离
            MapCaculaterHelper.getDistance(lon, lat, lastLng, lastLat);
        }
        /****************这里计算偏差距离信息***********************************/
        //需要计算出垂向和水平方向的距离，相对上一次的距离
        double hOffset = getHOffset(alt, nmeaGGA.getSep(), quality);
        // A -1 from getHOffset (first sentence, or a zero height) keeps the previous mHOffset;
        // wOffset below is treated the same way.
        if (hOffset != -1) {
            this.mHOffset = hOffset;
        }
        double wOffset = getWOffset(lat, lon, quality);
        if (wOffset != -1) {
            this.mWOffset = wOffset;
        }
        // The stored and posted values use the kept offsets, not the raw per-sentence ones.
        writeDataToUploadFile(lat, lon, height, quality, numSV, mWOffset, mHOffset);//日志流程
        //这里就需要设置各种经纬度回调给模型实体中，然后视图绑定liveData进行刷新
        RtkDataInfo rtkDataInfo = new RtkDataInfo(lat, lon, height, quality, numSV, mWOffset, mHOffset);
        // postValue hands the value to the main thread; if several are posted before it runs, only
        // the latest is delivered.
        mainAcModel.getRtkDataLiveData().postValue(rtkDataInfo);
        //*****************    这里是存放上一次的经纬度  ************************/
        if (lastLng == 0 || lastLat == 0) {
            //表示经纬度还没有初始值
            lastLng = lon;
            lastLat = lat;
        }
        // Counter values 0, 5, …, 95 refresh the reference position.
        if (mRCountNum % 5 == 0) {
            //每经历五次上报就需要更新上一次的经纬度数据
            lastLng = lon;
            lastLat = lat;
        }
        mRCountNum++;
        // Because the counter resets to 1, the gap across the wrap is nine sentences: 95
        // refreshes, then 96–99 and 1–4 don't, and 5 does.
        if (mRCountNum >= 100) {
            mRCountNum = 1;
        }
        mLastQuality = quality;//缓存最后一次的状态
    }

    /**
     * 最关键的一步操作，rtk接收的数据完成自己专门的存储工作
     */
    private void writeDataToUploadFile(double lat, double lon, double height, String quality, String numSV, double wOffset, double hOffset) {
        // The 84/XY choice and the locate format from preferences decide both the one-time
        // DEV_INFO text and the periodic last-GPS text.
        boolean is84Format = GpsParseUtil.is84Format();
        // The projected point is used only in the XY branches below.
        GpsPoi gpsPoi = JavaRtkUtils.getXY(lat, lon, 3);//获取当前经纬度数据ddD转XY
        String locateFormat = SharePreferenceUtils.getLocateFormat();//格式化方式
        String[] stringS = GpsParseUtil.getDmsFromDDD(lat, lon);
        // The DEV_INFO GPS text is set only while it is empty. With 84 format and a locate format
        // other than float or dms, null is passed to setGps.
        if (TextUtils.isEmpty(AppEngine.DEV_INFO.getGps())) {
            String gNumText = null;
            if (is84Format) {
                //表示使用的是84格式
                if ("float".equals(locateFormat)) {
                    // Locale.US keeps a dot as the decimal mark.
                    gNumText = String.format(Locale.US, "%.7f,%.7f", lat, lon);
                } else if ("dms".equals(locateFormat)) {
                    gNumText = stringS[0] + "," + stringS[1];
                }
            } else {
                //表示使用的是xy形式，用的是xyz格式
                gNumText = String.format(Locale.US, "%.7f,%.7f", gpsPoi.getLat(), gpsPoi.getLon());
            }
            AppEngine.DEV_INFO.setGps(gNumText);
            AppEngine.DEV_INFO.setFormat(SharePreferenceUtils.getLocateType());
        }
        // The recorder gets the height minus the antenna height from preferences; for example, 9.3
        // with an antenna of 1.8 gives 7.5 before formatDouble.
        RtkRecordUtil.getInstance().setGpsPosition(lat, lon, JavaRtkUtils.formatDouble(height - SharePreferenceUtils.getRtkAntenna()), quality);
        // The display strings are DMS text for "dms"; otherwise they are the decimal degrees as
        // String.valueOf prints them.
        if ("dms".equals(locateFormat)) {
            RtkRecordUtil.getInstance().setLonStr(stringS[1]);
            RtkRecordUtil.getInstance().setLatStr(stringS[0]);
        } else {
            RtkRecordUtil.getInstance().setLonStr(String.valueOf(lon));
            RtkRecordUtil.getInstance().setLatStr(String.valueOf(lat));
        }
        // While recording, a quality whose text contains the localised fixed-solution string calls
        // setPosLock.
        if (RtkRecordUtil.getInstance().ismIsRecording() &&
                quality != null && quality.contains(BaseApplication.context().getString(R.string.rtkQualityRtkFixedSolution))) {
            // on record and location is ok, lock position
            RtkRecordUtil.getInstance().setPosLock();
        }
        // When locked, the locked coordinates replace the live ones for the rounding and last-GPS
        // save below; the recorder above already received the live ones.
        if (RtkRecordUtil.getInstance().ismIsLock()) {
            // return locked position as real-time location when is locked
            lat = RtkRecordUtil.getInstance().getmLockLat();
            lon = RtkRecordUtil.getInstance().getmLockLon();
        }
        // Example: 31.123456789 × 100000000 rounds to 3112345679, which divided back gives
        // 31.12345679.
        lat = Math.round(lat * 100000000) / 100000000d;//保留小数点后面8位数字
        lon = Math.round(lon * 100000000) / 100000000d;
        long nowTime = System.currentTimeMillis();
        // The last-GPS text is saved at most once per 180000 ms.
        if ((nowTime - mLastResetGpsData) >= 3 * 60 * 1000) {
            String[] dmsFromDDD = GpsParseUtil.getDmsFromDDD(lat, lon);
            String gNumText = null;
            if (is84Format) {
                //表示使用的是84格式
                if ("float".equals(locateFormat)) {
                    // The float text here is plain concatenation of the rounded values, not the
                    // 7-decimal format used for DEV_INFO.
                    gNumText = lat + "," + lon;
                } else if ("dms".equals(locateFormat)) {
                    gNumText = dmsFromDDD[0] + "," + dmsFromDDD[1];
                }
            } else {
                // The XY text uses 3 decimals and the projected point from the live position,
                // which the lock above does not replace.
                String format = String.format(Locale.US, "%.3f,%.3f", gpsPoi.getLat(), gpsPoi.getLon());
                gNumText = format;
            }
            mLastResetGpsData = System.currentTimeMillis();
            SharePreferenceUtils.setLastGps(gNumText);
        }
    }

    //经纬度偏移
    private double getWOffset(double lat, double lon, String quality) {
        // Returns -1 on the first call, otherwise the absolute distance to the previous fix. The
        // previous fix is replaced on every call, so each offset is between consecutive sentences.
        double wOffset = -1;
        if (lastWData != null) {
            wOffset = MapCaculaterHelper.getDistance(lon, lat, lastWData.getLon(), lastWData.getLat());
            wOffset = Math.abs(wOffset);
        }
        lastWData = new GpsPoi();
        lastWData.setLat(lat);
        lastWData.setLon(lon);
        //上面是获取水平偏移
        return wOffset;
    }

    //高度偏移
    private double getHOffset(String alt, String sep, String quality) {
        //第一步就是将数据转化为double类型
        double v = 0;
        // An empty field or a parse failure leaves v at 0, which returns -1 without updating
        // lastHeight.
        try {
            if (!TextUtils.isEmpty(alt) && !TextUtils.isEmpty(sep)) {
                double altInt = Double.parseDouble(alt);
                double sepInt = Double.parseDouble(sep);
                v = altInt + sepInt;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (v == 0) return -1;
        double hOffset = -1;
        // Example: lastHeight 9.3 and a new height of 9.1 give 0.2; the first non-zero height
        // gives -1 and only sets lastHeight.
        if (lastHeight != -1) {
            hOffset = Math.abs(v - lastHeight);
        }
        lastHeight = v;
        //上面是获取垂向偏移
        return hOffset;
    }

    /**
     * 记录任务的结束时间和位置信息
     *
     * @param mRecordTaskInfo
     * @param recordPath      the recording's file
     */
    public void stopRecordAndRememberGpsInfo(RecordTaskInfo mRecordTaskInfo, String recordPath) {
        TaskRmemberInfo taskRmemberInfo = getTaskRememberInfo(mRecordTaskInfo, recordPath);
        try {
            // The TaskRmemberInfo table is updated before saving; a DbException from either step
            // is only logged and is not passed to the caller.
            DbHelper.updateTable(DbHelper.getDbUtils(), TaskRmemberInfo.class);
            DbHelper.getDbUtils().save(taskRmemberInfo);
        } catch (DbException e) {
            e.printStackTrace();
            Log.e(TAG, "save TaskRmemberInfo failed!!! run: " + e.toString());
        }

    }

    //设置结束时间和位置信息
    private TaskRmemberInfo getTaskRememberInfo(RecordTaskInfo mRecordTaskInfo, String recordPath) {
        // The date is year/month/day with no zero padding, taken from HkUtils.getTime when it
        // returns a time and otherwise from TimeUtil.
        String date = TimeUtil.getTimeDate();
        NET_DVR_TIME time = HkUtils.getTime();
        if (time != null) {
            date = time.dwYear + "/" + time.dwMonth + "/" + time.dwDay;
        }
        // Position, quality and altitude come from RtkRecordUtil's locked values, not from the
        // latest live fix; the end time is taken when this runs.
        return new TaskRmemberInfo(
                mRecordTaskInfo.getId(),
                mRecordTaskInfo.getTask_id(),
                mRecordTaskInfo.getTask_name(),
                mRecordTaskInfo.getTask_place(),
                mRecordTaskInfo.getTask_start(),
                mRecordTaskInfo.getTask_end(),
                mRecordTaskInfo.getTask_direction(),
                mRecordTaskInfo.getTask_sort(),
                mRecordTaskInfo.getTask_guancai(),
                mRecordTaskInfo.getTask_diameter(),
                mRecordTaskInfo.getTask_computer(),
                mRecordTaskInfo.getTask_people(),
                mRecordTaskInfo.getPlaceImportance(),
                mRecordTaskInfo.getSoilInfluence(),
                mRecordTaskInfo.getPipeLength(),
                mRecordTaskInfo.getStartWellDepth(),
                mRecordTaskInfo.getEndWellDepth(),

                RtkRecordUtil.getInstance().getmLockLat(),
                RtkRecordUtil.getInstance().getmLockLon(),
                TimeUtil.getTimeAll(),
                RtkRecordUtil.getInstance().getmLockGpsQuality(),
                recordPath,
                date,
                RtkRecordUtil.getInstance().getmAlt());
    }
}
