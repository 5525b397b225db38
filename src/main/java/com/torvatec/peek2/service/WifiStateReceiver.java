/*
 * Wraps one BroadcastReceiver that listens for Wi-Fi and connectivity broadcasts and forwards each
 * one to the matching method of a single WifiConnectListener. initWifiReceiver stores the context
 * and registers the receiver, and release unregisters it through that same stored context, so the
 * two must be paired. Calling release before initWifiReceiver does nothing. The listener can be
 * set or replaced at any time, and broadcasts that arrive while it is null are dropped.
 */
package com.torvatec.peek2.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;

public class WifiStateReceiver {
    /**
     * Only one listener is kept, and setting another replaces it.
     */
    private WifiConnectListener wifiConnectListener;

    /**
     * Set by initWifiReceiver and read by release; it stays null until initWifiReceiver runs.
     */
    public Context mContext;

    /**
     * wifi状态归一化监听器
     */
    public interface WifiConnectListener {
        /**
         * Wifi状态变化广播动作
         */
        void wifiStateChange(Intent intent);

        /**
         * 网络状态改变
         */
        void networkStateChange(Intent intent);

        /**
         * wifi列表改变
         */
        void networkIdsChange(Intent intent);

        /**
         * 获取ip地址
         */
        void gettingIp(Intent intent);

        /**
         * rssi改变
         */
        void rssiChange(Intent intent);

        /**
         * 系统连接管理器网络状态改变
         */
        void connectivityAction(Intent intent);
    }

    /**
     * 初始化广播
     */
    public void initWifiReceiver(Context context) {
        mContext = context;
        IntentFilter intentFilter = new IntentFilter();
        // The package name is also added as an action. No switch case matches it, so such
        // broadcasts reach onReceive and are ignored.
        intentFilter.addAction(context.getPackageName());
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Supplicant state changes are passed to the listener's gettingIp method, not to a method
        // of their own.
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33 the exported flag is passed explicitly so that broadcasts sent from outside
        // the app, such as system broadcasts, are delivered. Older releases take no flag.
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(wifiStateReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(wifiStateReceiver, intentFilter);
        }
    }

    /**
     * A field initializer runs before any method, so this receiver already exists when
     * initWifiReceiver registers it.
     */
    private BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A switch on a String calls equals on it, so a null action would throw. Intents
            // delivered through this filter always carry one of its actions.
            switch (action) {
                case WifiManager.WIFI_STATE_CHANGED_ACTION:
                    if (wifiConnectListener != null) {
                        wifiConnectListener.wifiStateChange(intent);
                    }
                    break;
                case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION:
                    if (wifiConnectListener != null) {
                        wifiConnectListener.gettingIp(intent);
                    }
                    break;
                case WifiManager.NETWORK_IDS_CHANGED_ACTION:
                    if (wifiConnectListener != null) {
                        wifiConnectListener.networkIdsChange(intent);
                    }
                    break;
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    if (wifiConnectListener != null) {
                        wifiConnectListener.networkStateChange(intent);
                    }
                    break;
                case WifiManager.RSSI_CHANGED_ACTION:
                    if (wifiConnectListener != null) {
                        wifiConnectListener.rssiChange(intent);
                    }
                    break;
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    if (wifiConnectListener != null) {
                        wifiConnectListener.connectivityAction(intent);
                    }
                    break;
            }

        }
    };

    /**
     * 释放广播
     */
    public void release() {
        // Call this once for each initWifiReceiver. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, and mContext is not
        // cleared here.
        if (mContext != null)
            mContext.unregisterReceiver(wifiStateReceiver);
    }

    public void setWifiConnectListener(WifiConnectListener wifiConnectListener) {
        this.wifiConnectListener = wifiConnectListener;
    }
}
