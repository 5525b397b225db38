/*
 * Turns Wi-Fi broadcasts into a signal-strength icon ID that it posts to the main screen's model.
 * Creating the object registers a WifiStateReceiver right away. RSSI changes are throttled to one
 * per 100 ms. Connectivity changes always refresh the icon and also store the current SSID in the
 * shared AppEngine.wifi_SSID. release() must be called to unregister the receiver and give up the
 * network request.
 */
package com.torvatec.peek2.utils.uiUtil;

import android.content.Intent;
import android.util.Log;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.model.MainAcModel;
import com.torvatec.peek2.service.WifiStateReceiver;
import com.torvatec.peek2.utils.WifiAdmin;

public class MainWifiStateUtil {
    /**
     * May be null; icon updates are then skipped.
     */
    private MainAcModel mainAcModel;
    private String TAG = "MainWifiStateUtil";
    /**
     * Built with the application context when the object is constructed, and nulled by release().
     */
    private WifiAdmin wifiAdmin = new WifiAdmin(BaseApplication.context());

    public MainWifiStateUtil(MainAcModel mainAcModel) {
        this.mainAcModel = mainAcModel;
        initWifiStatus();
    }

    /**
     * Maps a level to one of four icons at thresholds 75, 50 and 25. For example, 60 gives
     * btn_wifi_2, and anything below 25, including negative values, gives btn_wifi_0.
     */
    public static int getWifiStatusImgID(int wifiStatusLevel) {
        int res;
        if (wifiStatusLevel >= 75) {
            res = R.mipmap.btn_wifi_3;
        } else if (wifiStatusLevel >= 50) {
            res = R.mipmap.btn_wifi_2;
        } else if (wifiStatusLevel >= 25) {
            res = R.mipmap.btn_wifi_1;
        } else {
            res = R.mipmap.btn_wifi_0;
        }
        return res;
    }

    /**
     * Starts at 0, so the first RSSI change always passes the throttle.
     */
    private long mLastRssiChangeTime;
    private WifiStateReceiver mWifiStateReceiver;
    /**
     * The constructor already calls this. Each call creates and registers a fresh receiver.
     */
    public void initWifiStatus() {
        mWifiStateReceiver = new WifiStateReceiver();
        mWifiStateReceiver.initWifiReceiver(BaseApplication.context());
        mWifiStateReceiver.setWifiConnectListener(new WifiStateReceiver.WifiConnectListener() {
            @Override
            public void rssiChange(Intent intent) {
                // Ignore RSSI updates arriving within 100 ms of the previous one
                if(System.currentTimeMillis() - mLastRssiChangeTime > 100) {
                    // Updated only when an event is accepted. After an update at t = 0, an event
                    // at 50 ms is dropped and one at 120 ms is accepted.
                    mLastRssiChangeTime = System.currentTimeMillis();
                    int strength = wifiAdmin.getRssi();
                    int img = MainWifiStateUtil.getWifiStatusImgID(strength);
                    Log.e(TAG, "rssiChange1111: " + strength);
                    if (mainAcModel != null) {
                        // LiveData.setValue must run on the main thread, so this callback has to
                        // arrive there.
                        mainAcModel.getWifiRssiImgIDLiveData().setValue(img);
                    }
                }
            }

            @Override
            public void wifiStateChange(Intent intent) {

            }

            @Override
            public void gettingIp(Intent intent) {

            }

            @Override
            public void connectivityAction(Intent intent) {
                // Refreshes the shared SSID on every connectivity event, before the icon is
                // updated.
                AppEngine.wifi_SSID = wifiAdmin.getSSID();

                // Not throttled, so the icon always reflects the state after a connectivity
                // change.
                int strength = wifiAdmin.getRssi();
                int img = MainWifiStateUtil.getWifiStatusImgID(strength);
                if (mainAcModel != null) {
                    mainAcModel.getWifiRssiImgIDLiveData().setValue(img);
                }
            }

            @Override
            public void networkIdsChange(Intent intent) {

            }

            @Override
            public void networkStateChange(Intent intent) {

            }
        });
    }

    /**
     * Each step is guarded, and wifiAdmin is nulled, so a second call skips the network release.
     */
    public void release(){
        if(mWifiStateReceiver != null) {
            mWifiStateReceiver.release();
        }
        if(wifiAdmin != null) {
            wifiAdmin.unrequestNetwork();
            wifiAdmin = null;
        }
    }

}
