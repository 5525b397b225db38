package com.torvatec.peek2.presenter;

import android.app.Activity;

import androidx.lifecycle.LifecycleObserver;

import ai.bmw.rtklibrary.GetGGACallback;

/**
 * The RTK module over Bluetooth LE: scan, connect, service setup and the GGA position stream.
 */
public interface BlePresentImpl extends GetGGACallback, LifecycleObserver {

    void startScan();

    void stopScan();

    void requestOpenBle(Activity activity);

    boolean bleEnable();

    void requestDisconnect();

    /**
     * Sets up the module's services on the connected device at address.
     */
    void onDiscoverServices(String address);
}
