/*
 * Reports the phone's current Wi-Fi connection, scans, forgets saved networks and joins an access
 * point. CreateWifiInfo builds a configuration with the SSID and password wrapped in quotes, which
 * addNetwork either hands to WifiManager (before Android 10) or unwraps into a network request.
 * The pending request lives in mNetworkCallback, so addNetwork and unrequestNetwork must be called
 * on the same instance to release it.
 */
package com.torvatec.peek2.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;

import java.util.List;

/**
 * Wi-Fi state and joining the device's access point. From Android 10 an app cannot add networks
 * itself: addNetwork then asks the system for the network and binds the app to it (the device AP
 * has no internet) until unrequestNetwork.
 */
public class WifiAdmin {
    private final WifiManager mWifiManager;
    private final ConnectivityManager mConnectivityManager;
    private ConnectivityManager.NetworkCallback mNetworkCallback;

    public WifiAdmin(Context context) {
        // The application context is used so the held system services do not keep a caller such as
        // an Activity alive.
        Context app = context.getApplicationContext();
        mWifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void openWifi() {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
    }

    /**
     * The connected network's name without quotes; "<unknown ssid>" when not connected.
     */
    public String getSSID() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return null;
        }
        return info.getSSID().replace("\"", "");
    }

    public int getRssi() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        // Without connection info the RSSI is reported as 0 and the network id (below) as -1.
        return info == null ? 0 : info.getRssi();
    }

    public int getNetworkId() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        return info == null ? -1 : info.getNetworkId();
    }

    public void startScan() {
        mWifiManager.startScan();
    }

    public List<ScanResult> getWifiList() {
        return mWifiManager.getScanResults();
    }

    public void disconnectWifi(int netId) {
        // Disabling the network before disconnecting keeps the system from joining it again on its
        // own.
        mWifiManager.disableNetwork(netId);
        mWifiManager.disconnect();
    }

    /**
     * Forgets the saved network of that name.
     */
    public void removeConfig(String ssid) {
        List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
        if (configs == null) {
            return;
        }
        for (WifiConfiguration config : configs) {
            // Saved SSIDs are kept in quotes, as CreateWifiInfo writes them, so the name is quoted
            // before comparing; every saved entry with that name is removed.
            if (("\"" + ssid + "\"").equals(config.SSID)) {
                mWifiManager.removeNetwork(config.networkId);
            }
        }
    }

    /**
     * type 3 is a WPA/WPA2 network with the password; any other type an open one.
     */
    public WifiConfiguration CreateWifiInfo(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == 3) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }

    public void addNetwork(WifiConfiguration config) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            int netId = mWifiManager.addNetwork(config);
            mWifiManager.enableNetwork(netId, true);
            return;
        }
        WifiNetworkSpecifier.Builder specifier = new WifiNetworkSpecifier.Builder()
                .setSsid(config.SSID.replace("\"", ""));
        if (config.preSharedKey != null) {
            specifier.setWpa2Passphrase(config.preSharedKey.replace("\"", ""));
        }
        // Dropping the internet capability lets the request match an access point that has no
        // internet.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier.build())
                .build();
        // Any earlier request is released first, so only one callback is ever registered and
        // bound.
        unrequestNetwork();
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Binding the whole process sends the app's sockets over this network instead of
                // the default one.
                mConnectivityManager.bindProcessToNetwork(network);
            }

            @Override
            public void onLost(Network network) {
                // When the network goes away, traffic returns to the system's default network.
                mConnectivityManager.bindProcessToNetwork(null);
            }
        };
        mConnectivityManager.requestNetwork(request, mNetworkCallback);
    }

    /**
     * Releases the network asked for by addNetwork, if any.
     */
    public void unrequestNetwork() {
        if (mNetworkCallback != null) {
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
            mConnectivityManager.bindProcessToNetwork(null);
            // Clearing the field makes a repeated call do nothing.
            mNetworkCallback = null;
        }
    }
}
