/*
 * Presenter that sends RTK server settings to a device over BLE and passes the device info it
 * reports on to the view. The constructor registers this object as the device-info callback on the
 * application's shared BleHelper, and release unregisters it. setRtkConf and queryRtkConf build
 * byte commands through JmsHelper and send them on MAIN_EXECUTOR, off the caller's thread.
 * Device-info text arrives through onGetDeviceInfoData, which parses it and hands the result to
 * the view.
 */
package com.torvatec.peek2.presenter.impl;

import ai.bmw.rtklibrary.BleHelper;
import ai.bmw.rtklibrary.JmsHelper;
import ai.bmw.rtklibrary.OnSendCommandsListener;
import ai.bmw.rtklibrary.RtkDeviceInfo;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.presenter.IRtkSetPresenter;
import com.torvatec.peek2.view.viewImpl.IRtkSetView;

public class RtkSetImpl implements IRtkSetPresenter  {
    public static final String TAG = "RtkSetImplTag";
    IRtkSetView rtkSetView;
    JmsHelper jmsHelper;
    BleHelper bleHelper;

    public RtkSetImpl(IRtkSetView rtkSetView) {
        this.rtkSetView =rtkSetView;
        jmsHelper =new JmsHelper(BaseApplication.context());
        // The BleHelper comes from the application and is not created here, so this presenter
        // stays registered on it until removeCallback runs.
        bleHelper=BaseApplication.context().getmBle();
        bleHelper.setOnRtkDeviceInfoCallback(this);
    }

    @Override
    public void release() {
        removeCallback();

    }

    public void removeCallback() {
        bleHelper.removeRtkDeviceInfoCallback(this);
    }

    @Override
    public void setRtkConf(final String ip, final String port, final String account, final String mountPoint) {
        BaseApplication.MAIN_EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {

                // The processed IP is joined to the port with a colon; for example, port 2101
                // gives "<processed ip>:2101".
                String cedaIp = jmsHelper.processIp(ip) + ":" + port;

                // command codes: 4 = server address, 3 = account, 5 = mount point
                byte[][] commands = new byte[][]{jmsHelper.getCommand((byte) 4, cedaIp), jmsHelper.getCommand((byte) 3, account), jmsHelper.getCommand((byte) 5, mountPoint)};
                // All three commands go in one sendByBLE call, and the listener gets a single
                // success flag for the whole batch.
                bleHelper.sendByBLE(commands, new OnSendCommandsListener() {
                    @Override
                    public void onSendCommands(boolean b) {
                        // The waiting dialog is dismissed whether the send succeeded or failed.
                        rtkSetView.disWaitingDialog();
                        // Toast.makeText needs a Looper on the calling thread, so the toast is
                        // posted to the main thread's Looper.
                        new Handler(Looper.getMainLooper()).post(() -> {
                        if(b){
                            Toast.makeText(BaseApplication.context(), BaseApplication.context().getString(R.string.setSuccess), Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(BaseApplication.context(), BaseApplication.context().getString(R.string.setFall2), Toast.LENGTH_SHORT).show();
                        }
                        });
                    }
                });

            }
        });
    }

    @Override
    public void queryRtkConf() {
        BaseApplication.MAIN_EXECUTOR.submit(() -> {

            // command code 14 queries the device info
            byte[] command =jmsHelper.getCommand((byte) 14,null);
            bleHelper.sendByBLE(command);
        });
    }


    @Override
    public void onGetDeviceInfoData(String source) {
        // Asterisks count as field separators just like semicolons, so "a;b*c" splits into three
        // fields.
        String str = source.replace('*', ';');
        String[] strings = str.split(";");
        // Shorter replies are dropped without notice, and the view is not updated.
        if (strings.length < 11)     //返回数据长度
            return;

        RtkDeviceInfo info = jmsHelper.parseRtkDeviceInfo(strings);
            rtkSetView.showRtkDeviceInfo(info);
    }
}
