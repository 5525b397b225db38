/*
 * Finds, pairs and connects to a Bluetooth receiver whose name contains a fixed prefix, then
 * parses the data it streams into positions for a listener. The constructor gives both library
 * helpers the same Handler, and that Handler receives each scan, bond, connection and data event
 * as a Message code and routes it. Received data arrives as space-separated hex bytes:
 * parseBlueReceive turns it into bytes and passes it either to the binary time parser or to the
 * GGA sentence parser, which reports to OnBlueConnListener. openGps starts a 40 s timeout, and
 * connOutRunn tears the connection down unless data, a bond event, release or another openGps call
 * removes it first.
 */
package com.torvatec.peek2.utils.rtk;

import ai.bmw.rtklibrary.NmeaGGA;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.Constant;
import com.torvatec.peek2.utils.LogUtil;
import com.torvatec.peek2.utils.TimeUtil;
import com.torvatec.peek2.view.ui.BaseActivity;
import com.alratia.mybluelibrary.BlueConnectHelper;
import com.alratia.mybluelibrary.BlueReceiverHelper;

import java.util.Set;

/**
 * @path com.torvatec.peek2.utils.rtk.MyBlueHelper
 */
public class MyBlueHelper {

    private BlueConnectHelper blueConnectHelper;
    private BlueReceiverHelper blueReceiverHelper;

    private Context mContext;

    /**
     * A device matches when this value appears anywhere in its name; openGps, the scan case and
     * the bond case all use the same test.
     */
    private static final String HEAD_BLUE_NAME = "NTUF9P4G190820";



    /**
     * The helpers receive mHandler here, and it is already set because field initializers run
     * before the constructor body. mIntent gets its action once so that sendGpsDatoByBrocast only
     * has to swap extras.
     */
    public MyBlueHelper(Context context) {
        this.mContext = context;
        blueReceiverHelper = new BlueReceiverHelper(mHandler, context);
        blueReceiverHelper.initBtBroadcast();
        blueConnectHelper = new BlueConnectHelper(mHandler, context);
        mIntent = new Intent();
        mIntent.setAction(Constant.ACTION_JING_WEI_DU_PHOHE);
        blueConnectHelper.initBluetooth();
    }

    /**
     * Created without a Looper argument, so it runs on the thread that constructs this object, and
     * every listener callback from it happens on that thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // msg.obj holds a scanned device. A matching device with no bond is bonded first,
                // and a bonded one is connected with a 15 s timeout. Any other named device
                // triggers onConnSuccess(3). Every named device, matching or not, is then passed
                // to onSearResult.
                case 10:
                    //蓝牙搜索
                    BluetoothDevice device = (BluetoothDevice)msg.obj;
                    if(device == null){
                        Log.w(BaseActivity.TAG, "handleMessage: scan get null device!");
                        return;
                    }
                    String name = device.getName();
                    if(name == null || TextUtils.isEmpty(name)){
                        Log.w(BaseActivity.TAG, "handleMessage: scan get null name device!");
                        return;
                    }
                    if (name.contains(HEAD_BLUE_NAME)) {
                        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                            //配对这个设备
                            blueConnectHelper.boundDevice(device);
                        }else{
                            blueConnectHelper.startConnectDevice(device, "00001101-0000-1000-8000-00805F9B34FB", 15000L);
                        }
                    }else{
                        if(onBlueConnListener != null)
                            onBlueConnListener.onConnSuccess(3);
                    }

                    if(onBlueConnListener != null)
                        onBlueConnListener.onSearResult(device);
                    break;

                case 11:
                    if(onBlueConnListener != null)
                        onBlueConnListener.onConnFailed();
                    break;

                case 12:
                    if(onBlueConnListener != null)
                        onBlueConnListener.onConnSuccess(1);
                    break;

                // On a bond event the pending timeout is cancelled. A connection starts and state
                // 2 is reported only if the helper's current device has a name containing the
                // prefix.
                case 13:
                    //显示蓝牙配对成功信息，并且启动配对该设备
                    if(mHandler != null)
                        mHandler.removeCallbacks(connOutRunn);

                    hideLoadingDialog();

                    if(blueConnectHelper.curBluetoothDevice != null
                            && blueConnectHelper.curBluetoothDevice.getName() != null
                            && blueConnectHelper.curBluetoothDevice.getName().contains(HEAD_BLUE_NAME)){
                        blueConnectHelper.startConnectDevice(blueConnectHelper.curBluetoothDevice, "00001101-0000-1000-8000-00805F9B34FB", 15000L);
                        if(onBlueConnListener != null)
                            onBlueConnListener.onConnSuccess(2);
                    }
                    break;

                case 2:
                    //连接失败
                    hideLoadingDialog();
                    Log.d(BaseActivity.TAG, "连接失败");
                    // The connection state lives on the connect helper, so cases 1, 2 and 3 all
                    // update it there; case 3 does not notify the listener.
                    blueConnectHelper.curConnState = false;
                    if(onBlueConnListener != null)
                        onBlueConnListener.onConnFailed();
                    break;

                case 1:
                    //连接成功
                    hideLoadingDialog();
                    Log.d(BaseActivity.TAG, "连接成功");
                    blueConnectHelper.curConnState = true;
                    if(onBlueConnListener != null)
                        onBlueConnListener.onConnSuccess(0);
                    break;

                case 3:
                    //蓝牙断连了
                    blueConnectHelper.curConnState = false;
                    break;

                // Any data counts as a live link and cancels the timeout, even before its content
                // is checked.
                case 6:
                    //接收到数据
                    if(mHandler != null)
                        mHandler.removeCallbacks(connOutRunn);
                    String reData = (String)msg.obj;
                    if(reData == null){
                        LogUtil.error("blueHelper, gps receive data is null!");
                        return;
                    }
                    parseBlueReceive(reData);
                    break;

                default:
                    break;
            }
        }
    };

    // 40s内未搜到或者未连接上设备
    private Runnable connOutRunn = new Runnable() {
        @Override
        public void run() {
            // openGps posts this with a 40 s delay. It is removed only by case 13, by incoming
            // data, by release, or by a new openGps call. A connection that sends nothing in time is therefore
            // still torn down here.
            connOut();
            hideLoadingDialog();
            if(onBlueConnListener != null)
                onBlueConnListener.onConnFailed();
            Toast.makeText(mContext, mContext.getString(R.string.sureGpsModelOpen), Toast.LENGTH_LONG).show();
        }
    };

    private void hideLoadingDialog() {
    }

    /**
     * Example: "47 47 41" becomes bytes 0x47 0x47 0x41, which fail the header test and are decoded
     * with the platform charset as the text "GGA".
     */
    private void parseBlueReceive(String reData) {
        //判断接收数据格式，按照不同的格式进行解析
        byte[] reArrays = getByteFromHexStr(reData);
        if(isUbxProtocol(reArrays)){
            parseUbxProtocol(reArrays);
        }else{
            String gnggaMsg = new String(reArrays);
            parseNmeaMsg(gnggaMsg);
        }
    }

    private void parseUbxProtocol(byte[] dataByte) {
        // The fixed offsets below reach index 29, so shorter input would throw
        // ArrayIndexOutOfBoundsException; the check asks for at least 34 bytes.
        if(dataByte == null || dataByte.length < 34){
            LogUtil.error("ubx protocol length is too short! length = " + (dataByte == null ? -1:dataByte.length));
            return;
        }
        byte[] edgeArray = new byte[]{dataByte[8],dataByte[9]};
        byte[] weekArray = new byte[]{dataByte[12],dataByte[13]};
        byte[] timeOfWeekArray = new byte[]{dataByte[22],dataByte[23],dataByte[24],dataByte[25]};
        byte[] nanoArray = new byte[]{dataByte[26],dataByte[27],dataByte[28],dataByte[29]};
        // flagNum is one unsigned byte, while the multi-byte fields are little-endian and are
        // combined by getSmallByteNum.
        int flagNum = dataByte[7] & 0xFF;

        int weekNum = getSmallByteNum(weekArray);
        int timeOfWeek = getSmallByteNum(timeOfWeekArray);
        int nanoNum = getSmallByteNum(nanoArray);
        int edgeNum = getSmallByteNum(edgeArray);

        try{
            long timeUsDate = TimeUtil.dateToStamp("1980-01-06 00:00:00");
            // The 7L makes the product long: week 2000 gives 1,209,600,000,000 ms, far past the
            // int range. timeOfWeek is then added as milliseconds, and the nano field is appended
            // as text after a dot.
            long weekUsDate = weekNum * 7L * 24 * 60 * 60 * 1000;
            long time = timeUsDate + weekUsDate + timeOfWeek;
            String greceTime = TimeUtil.getTime(time);

            String totralTime = greceTime + "." + nanoNum;

            LogUtil.error(" edgeCount = " + edgeNum + " time = " + totralTime + " flag = " + Integer.toBinaryString(flagNum));
        }catch (Exception e){
            e.printStackTrace();
            LogUtil.error(" get 1980 timeStamp failed! " + "error:" + e.toString());
        }


    }

    /**
     * Combines bytes little-endian. For {0x34, 0x12}, the shift gives 0x1200, and OR with 0x34
     * gives 0x1234. With four bytes, a top byte of 0x80 or more makes the int negative.
     */
    private int getSmallByteNum(byte[] bytes) {
        int mLongValue = 0;
        for(int i = bytes.length - 1; i>=0; i--){
            int temp;
            if(i != 0){
                temp = (bytes[i] & 0xff) << (i * 8);
                System.out.println("temp = " + Integer.toHexString(temp));
            }else{
                temp = bytes[i] & 0xff;
            }
            mLongValue |= temp;
        }
        return mLongValue;
    }

    /**
     * Only the first four bytes are compared against a fixed header; shorter or different input is
     * treated as text.
     */
    private boolean isUbxProtocol(byte[] reArrays) {
        return reArrays != null && reArrays.length >= 4
                && (reArrays[0] & 0xff) == 0xB5
                && (reArrays[1] & 0xff) == 0x62
                && (reArrays[2] & 0xff) == 0x0D
                && (reArrays[3] & 0xff) == 0x03;
    }

    /**
     * Each token is parsed as base 16 and narrowed to a byte, so "FF" becomes -1. A non-hex token,
     * including an empty one from doubled spaces, throws NumberFormatException out of the handler.
     */
    private byte[] getByteFromHexStr(String msg) {
        String[] strings = msg.split(" ");
        byte[] bytes = new byte[strings.length];
        for(int i = 0 ; i < strings.length; i++){
            bytes[i] = Integer.valueOf(strings[i], 16).byteValue();
        }
        return bytes;
    }


    // 获取连接蓝牙的listener
    private OnBlueConnListener onBlueConnListener;


    /**
     * 解析GGA数据
     *
     * @param gga
     */
    private void parseNmeaGGA(String gga) {
        if (TextUtils.isEmpty(gga)) return;

        // Java's split drops trailing empty fields, so a sentence whose last fields are empty can
        // fall below 14 entries and be ignored. The fifteenth field is optional and defaults to
        // "0".
        String[] array = gga.split(",");
        if (array == null) return;
        if (array[0] == null || !array[0].contains("GGA")) return;
        if (array.length < 14) return;
        String dgpsid = "0";
        if (array.length >= 15) {
            dgpsid = array[14];
        }
        NmeaGGA nmeaGGA = new NmeaGGA(array[0]
                , array[1]
                , array[2]
                , array[3]
                , array[4]
                , array[5]
                , array[6]
                , array[7]
                , array[8]
                , array[9]
                , array[10]
                , array[11]
                , array[12]
                , array[13]
                , dgpsid);
        // The raw object is delivered before the altitude check, so a sentence with a blank
        // altitude still reaches getGGA_Info but not getLatLon.
        if (onBlueConnListener != null)
            onBlueConnListener.getGGA_Info(nmeaGGA);
        String quality = GpsParseUtil.getQuality(nmeaGGA.getQuality());
        String numSV = nmeaGGA.getNumSV();
        double[] dDmmmmmGps = GpsParseUtil.getDDmmmmmGps(nmeaGGA.getLatDm(), nmeaGGA.getLotDm());
        // Coordinates stay 0 when GpsParseUtil returns null.
        double lat = 0, lon = 0;
        if (dDmmmmmGps != null) {
            lat = dDmmmmmGps[0];
            lon = dDmmmmmGps[1];
        }
        // The reported altitude is antenna altitude plus geoid separation. A sentence with an
        // empty field in either is not reported.
        double alt;
        try {
            // Example: altitude "45.2" and separation "-3.1" give 42.1.
            alt = Double.parseDouble(nmeaGGA.getAlt()) + Double.parseDouble(nmeaGGA.getSep());
        } catch (NumberFormatException e) {
            LogUtil.error("blueHelper, gga altitude is not a number: " + e.toString());
            return;
        }
        if (onBlueConnListener != null)
            onBlueConnListener.getLatLon(quality, numSV, lat, lon, alt);
    }

    // 解析通过蓝牙获取到的数据
    private void parseNmeaMsg(String gpsMsg) {
        Log.d(BaseActivity.TAG, "parseNmeaMsg: " + gpsMsg);
        // One message can hold several sentences. Each CRLF-separated line containing GGA has its
        // spaces removed before parsing, and all other lines are skipped.
        String[] split = gpsMsg.split("\r\n");
        for (int i = 0; i < split.length; i++) {
            if (split[i] == null || !split[i].contains("GGA"))
                continue;
            String strNmeaGGA = split[i].replaceAll(" ", "").replaceAll("\r\n", "");
            parseNmeaGGA(strNmeaGGA);
        }
    }



    private Intent mIntent;

    /**
     * Publishes only when both coordinates are strictly positive, so a zero or negative latitude
     * or longitude is dropped. The shared Intent's extras are removed after sending so the next
     * call starts from the action alone.
     */
    private void sendGpsDatoByBrocast(double mLat, double mLon) {
        if(!(mLat > 0 && mLon > 0))
            return;

        AppEngine.mLat = mLat;
        AppEngine.mLon = mLon;
        mIntent.putExtra(Constant.KEY_LATITUDE_JINGWEIDU, mLat);
        mIntent.putExtra(Constant.KEY_LONTITUDE_JINGWEIDU, mLon);
        BaseApplication.context().sendBroadcast(mIntent);
        mIntent.removeExtra(Constant.KEY_LATITUDE_JINGWEIDU);
        mIntent.removeExtra(Constant.KEY_LONTITUDE_JINGWEIDU);
    }

    /**
     * 释放蓝牙广播用的资源
     */
    public void release(){
        // The broadcast receiver side is released here and the pending timeout is removed.
        // connOut handles the connection thread.
        if(mHandler != null)
            mHandler.removeCallbacks(connOutRunn);
        if(blueReceiverHelper != null){
            blueReceiverHelper.release();
        }
    }

    /**
     * 开启蓝牙，这里是根据前缀判断是否包含需要的名称，如果包含就连接，没有就搜索
     */
    public void openGps() {
        // Every bonded device whose name contains the prefix gets a connection attempt with a 45 s
        // timeout; a search runs only when none match.
        boolean isSearch = true;
        Set<BluetoothDevice> boundDevices = blueConnectHelper.getBoundDevice();
        for (BluetoothDevice boundDevice : boundDevices) {
            String name = boundDevice.getName();
            Log.e(BaseActivity.TAG, "openGps: " + name);
            if (name == null || !name.contains(HEAD_BLUE_NAME))
                continue;
            isSearch = false;
            blueConnectHelper.startConnectDevice(boundDevice, "00001101-0000-1000-8000-00805F9B34FB", 45000L);
        }
        if (isSearch) {
            blueConnectHelper.searchBtDevice();
        }
        if(mHandler != null){
            // Removing before posting keeps a single pending timeout however often openGps is
            // called.
            mHandler.removeCallbacks(connOutRunn);
            mHandler.postDelayed(connOutRunn, 40000);
        }
    }

    /**
     * 取消配对取消连接
     */
    public void connOut(){
        // Delegates to the connect helper's connection thread; release handles the receiver side
        // and the timeout.
        blueConnectHelper.clearConnectedThread();
    }

    public void setOnBlueConnListener(OnBlueConnListener onBlueConnListener) {
        this.onBlueConnListener = onBlueConnListener;
    }

    /**
     * Callbacks run on mHandler's thread. The onConnSuccess codes sent here are 0 after a
     * connection, 1 for message 12, 2 after bonding and 3 for each named scanned device that does
     * not match.
     */
    public interface OnBlueConnListener {
        /**
         * 是否连接蓝牙成功
         *
         * @param state 0 代表连接成功，1 连接没反应，2 连接未配对， 3 未找到设备
         */
        void onConnSuccess(int state);

        /**
         * 连接失败
         */
        void onConnFailed();

        /**
         * 是否搜索到設备，提供外部使用，用于显示
         *
         * @param device
         */
        void onSearResult(BluetoothDevice device);

        /**
         * 获取定位质量，卫星数，经纬度以及高程，提供外部使用，用于处理UI逻辑
         *
         * @param quality 定位质量
         * @param numSV   卫星数
         * @param lat     维度
         * @param lon     经度
         * @param alt     高程
         */
        void getLatLon(String quality, String numSV, double lat, double lon, double alt);

        /**
         * 提供外部使用，不用于显示
         *
         * @param nmeaGGA
         */
        void getGGA_Info(NmeaGGA nmeaGGA);
    }

}
