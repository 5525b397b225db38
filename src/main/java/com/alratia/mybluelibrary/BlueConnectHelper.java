package com.alratia.mybluelibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

/**
 * Classic Bluetooth serial link to one device. Reports to a Handler: what 1 = connected,
 * 2 = connect failed or timed out, 3 = link lost, 6 = data received (obj: the bytes as upper-case
 * hex, one space between bytes, e.g. "B5 62 0D").
 */
public class BlueConnectHelper {
    private final Handler mHandler;
    private BluetoothAdapter mAdapter;
    private volatile BluetoothSocket mSocket;

    public BluetoothDevice curBluetoothDevice;
    public boolean curConnState;

    public BlueConnectHelper(Handler handler, Context context) {
        mHandler = handler;
    }

    /**
     * Takes the phone's adapter and switches it on when it is off.
     */
    public void initBluetooth() {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mAdapter != null && !mAdapter.isEnabled()) {
            mAdapter.enable();
        }
    }

    public Set<BluetoothDevice> getBoundDevice() {
        return mAdapter == null ? Collections.<BluetoothDevice>emptySet() : mAdapter.getBondedDevices();
    }

    public void searchBtDevice() {
        if (mAdapter == null) return;
        if (mAdapter.isDiscovering()) mAdapter.cancelDiscovery();
        mAdapter.startDiscovery();
    }

    /**
     * Pairs with device; BlueReceiverHelper reports the outcome.
     */
    public void boundDevice(BluetoothDevice device) {
        curBluetoothDevice = device;
        device.createBond();
    }

    /**
     * Connects to the service uuid of device on a new thread, giving up after timeoutMs, then
     * reads until the link drops.
     */
    public void startConnectDevice(final BluetoothDevice device, final String uuid, long timeoutMs) {
        clearConnectedThread();
        curBluetoothDevice = device;
        if (mAdapter != null) mAdapter.cancelDiscovery();
        final BluetoothSocket socket;
        try {
            socket = device.createRfcommSocketToServiceRecord(UUID.fromString(uuid));
        } catch (IOException e) {
            mHandler.sendEmptyMessage(2);
            return;
        }
        mSocket = socket;
        final Runnable timeout = () -> close(socket);
        mHandler.postDelayed(timeout, timeoutMs);
        new Thread(() -> {
            try {
                socket.connect();
            } catch (IOException e) {
                mHandler.removeCallbacks(timeout);
                close(socket);
                mHandler.sendEmptyMessage(2);
                return;
            }
            mHandler.removeCallbacks(timeout);
            mHandler.sendEmptyMessage(1);
            read(socket);
        }).start();
    }

    private void read(BluetoothSocket socket) {
        byte[] buffer = new byte[1024];
        try {
            InputStream in = socket.getInputStream();
            int n;
            while ((n = in.read(buffer)) > 0) {
                StringBuilder hex = new StringBuilder();
                for (int i = 0; i < n; i++) {
                    if (i > 0) hex.append(' ');
                    hex.append(String.format("%02X", buffer[i] & 0xFF));
                }
                mHandler.obtainMessage(6, hex.toString()).sendToTarget();
            }
        } catch (IOException ignored) {
            // closed or lost
        }
        close(socket);
        if (mSocket == socket) mHandler.sendEmptyMessage(3);
    }

    private void close(BluetoothSocket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Closes the current link; its reader stops without reporting.
     */
    public void clearConnectedThread() {
        BluetoothSocket socket = mSocket;
        mSocket = null;
        curConnState = false;
        if (socket != null) close(socket);
    }
}
