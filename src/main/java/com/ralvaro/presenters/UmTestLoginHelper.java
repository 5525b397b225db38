/*
 * Forwards the test-login result broadcast to an OnTestLoginListener: the constructor registers a
 * non-exported receiver, and each intent with the test-login action passes its boolean extra to
 * result. release unregisters without a check, so it must be called exactly once per instance; a
 * second call makes unregisterReceiver throw.
 */
package com.ralvaro.presenters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.ralvaro.cloudInfos.CloudConstant;

/**
 * 监测测试登陆结果
 * 请在activity中 oncreat里面 新建这个对象
 * 在onDestory方法中，执行release方法
 */
public class UmTestLoginHelper {

    private Context mContext;
    private OnTestLoginListener onTestLoginListener;

    public UmTestLoginHelper( Context context , OnTestLoginListener loginListener){
        this.onTestLoginListener = loginListener;
        this.mContext = context;
        initReceiver();
    }

    public void release(){
        mContext.unregisterReceiver(myReceiver);
    }

    private MyReceiver myReceiver;
    private void initReceiver() {
        myReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter(CloudConstant.KEY_BROCAST_TESTLOGIN_STATE);
        // Package-name intents pass the filter but fail the action check and are dropped.
        intentFilter.addAction(mContext.getPackageName());
        ContextCompat.registerReceiver(mContext, myReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    private class MyReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if( action.equals(CloudConstant.KEY_BROCAST_TESTLOGIN_STATE)){
                // A missing extra reads as false, so it is reported as a failed login.
                boolean isSuccessVaule = intent.getBooleanExtra(CloudConstant.KEY_BROCAST_TESTLOGIN_VALUE, false);
                if( onTestLoginListener != null ){
                    onTestLoginListener.result( isSuccessVaule );
                }
            }
        }
    }


    public interface OnTestLoginListener{
        void result(boolean isSuccess);
    }
}
