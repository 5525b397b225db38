package com.alratia.mybluelibrary;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

/**
 * Forwards Bluetooth discovery and pairing broadcasts to a Handler: what 10 = device found,
 * 11 = not paired (pairing failed), 12 = pairing, 13 = paired; obj is the BluetoothDevice.
 */
public class BlueReceiverHelper {
    private final Handler mHandler;
    private final Context mContext;
    private BroadcastReceiver mReceiver;

    public BlueReceiverHelper(Handler handler, Context context) {
        mHandler = handler;
        mContext = context;
    }

    public void initBtBroadcast() {
        if (mReceiver != null) return;
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                    mHandler.obtainMessage(10, device).sendToTarget();
                } else {
                    // BOND_NONE 10, BOND_BONDING 11, BOND_BONDED 12 -> 11, 12, 13
                    int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                    mHandler.obtainMessage(state + 1, device).sendToTarget();
                }
            }
        };
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        mContext.registerReceiver(mReceiver, filter);
    }

    public void release() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
}
