/*
 * Turns cloud-service state broadcasts into CloudSetListener calls. The constructor registers a
 * non-exported receiver. Each intent with the state action is checked for several independent
 * extras (upload result, open result, remote device state, login state, forced logout time,
 * transit state, service state), and each is ignored when it holds its default, so one intent can
 * trigger several callbacks. Some states also end the service by broadcast and through
 * CloudHelper. release ends the service and can unregister the receiver; uploadFailedCount carries
 * over between broadcasts.
 */
package com.ralvaro.presenters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.ralvaro.cloudInfos.CloudConstant;
import com.ralvaro.services.PreviewSendDataService;
import com.ralvaro.utils.CloudHelper;
import com.ralvaro.utils.MyLog;

public class CloudSetPresenter implements  CloudSetImpl{

    private Context mContext;
    private CloudSetListener mListener;

    private MyReceiver myReceiver;

    /**
     * Registers at once, so broadcasts arrive as soon as the presenter exists; release unregisters
     * from the same stored context.
     */
    public CloudSetPresenter(CloudSetListener listener , Context context){
        this.mListener = listener;
        this.mContext = context;
        initReceiver();
    }

    /**
     *
     * @param isBoolean
     * true 释放广播
     */
    @Override
    public void release(boolean isBoolean) {
        MyLog.log("释放广播，cloud set connect！！！！！！");
        if( isBoolean && myReceiver != null ){
            mContext.unregisterReceiver(myReceiver);
            myReceiver = null;
        }
        PreviewSendDataService.sendEndServiceBrocast(mContext);
    }

    private void initReceiver(){
        myReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter(CloudConstant.ACTION_CLOUD_SERVICE_CONNECT_STATE);
        // Intents with the package-name action pass the filter but are ignored by the action check
        // in onReceive.
        intentFilter.addAction(mContext.getPackageName());
        ContextCompat.registerReceiver(mContext, myReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Counts failures since the last success, across broadcasts; only code 0 resets it.
     */
    private int uploadFailedCount = 0;
    private class MyReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if( action.equals(CloudConstant.ACTION_CLOUD_SERVICE_CONNECT_STATE) ){

                // A missing extra yields -1 and skips this block; codes other than 0 and 2 to 6
                // are ignored.
                int isSuccess = intent.getIntExtra(CloudConstant.KEY_IS_CLOUD_SERVICE_UPLOAD_DATA_SUCCESS, -1);

                if( isSuccess != -1){
                    switch (isSuccess){
                        case 0:          //上传成功
                            uploadFailedCount = 0;
                            if( mListener != null ){
                                mListener.gisUploadSuccess();
                            }
                            break;
                        case 2:          //服务器返回非0
                            // Failures stay silent until the count exceeds 5: five failures in a
                            // row report nothing, and the sixth and every later one until a
                            // success call gisUploadFail.
                            uploadFailedCount ++;
                            if( mListener != null && uploadFailedCount > 5 ){
                                mListener.gisUploadFail( isSuccess , "The server returns a non-zero value");
                            }
                            break;
                        case 3:         //上传错误
                            uploadFailedCount ++;
                            if( mListener != null && uploadFailedCount > 5 ){
                                mListener.gisUploadFail( isSuccess , "Upload io error");
                            }
                            break;
                        case 4:         //服务器返回空
                            uploadFailedCount ++;
                            if( mListener != null && uploadFailedCount > 5 ){
                                mListener.gisUploadFail( isSuccess , "The server returned a null value");
                            }
                            break;
                        case 5:          //20s没有上传数据
                            uploadFailedCount ++;
                            if( mListener != null && uploadFailedCount > 5 ){
                                mListener.gisUploadFail( isSuccess , "No data is uploaded within 20 seconds. Procedure");
                            }
                            break;
                        case 6:         //没有视频上传
                            uploadFailedCount ++;
                            if( mListener != null && uploadFailedCount > 5 ){
                                mListener.gisUploadFail( isSuccess , "No Video upload");
                            }
                            break;
                    }
                }

                int openSuccess = intent.getIntExtra(CloudConstant.KEY_IS_CLOUD_SERVICE_OPEN_SUCCESS,-1);
                if( openSuccess != -1 ){
                    // Any non-zero open result ends the service; 0 does nothing.
                    if( openSuccess != 0 ){
                        PreviewSendDataService.sendEndServiceBrocast(mContext);
                        CloudHelper.getInstance().closeService();
                        if( mListener != null ){
                            mListener.closeService("4G network exception,service ending!!!");
                        }
                    }
                }

                int remoteEyesState = intent.getIntExtra(CloudConstant.KEY_REMOTE_DEVICE_EYS_STATE , -1);
                if( remoteEyesState != -1 ){
                    // 0 reports a disconnect; any other value except -1 reports a connection.
                    if( remoteEyesState == 0 ){
                        if( mListener != null ){
                            mListener.remoteEyeOpen(false);
                        }
                        MyLog.log("远端连接断开了！");
                    }else {
                        if( mListener != null ){
                            mListener.remoteEyeOpen(true);
                        }
                        MyLog.log("远端连接成功！");
                    }
                }

                int loginSuccess = intent.getIntExtra(CloudConstant.KEY_BROCAST_LOGIN_STATE,-1);
                // Read even when no login state is present and may be null; only cases 0 and 1
                // pass it on.
                String token = intent.getStringExtra(CloudConstant.KEY_BROCAST_LOGIN_TOKEN);
                if( loginSuccess !=  -1 ){
                    switch (loginSuccess){
                        // Code 2 ends the service; codes other than 0, 1 and 2 are ignored.
                        case 2:
                            PreviewSendDataService.sendEndServiceBrocast(mContext);
                            CloudHelper.getInstance().closeService();
                            if( mListener != null ){
                                mListener.closeService("Login failed, service ending!!!");
                            }
                            break;
                        case 0:
                            MyLog.log("有上传权限");
                            if( mListener != null ){
                                mListener.loginSuccess(token , 0 , "can upload");
                            }
                            break;
                        case 1:
                            MyLog.log("无上传权限");
                            if( mListener != null ){
                                mListener.loginSuccess(token , 1 , "only video");
                            }
                            break;
                    }
                }
                // The -10 default and the positive check mean only a positive timestamp forces the
                // logout and ends the service.
                long time = intent.getLongExtra(CloudConstant.KEY_ACCOUNT_DOWN_LINE_NOW , -10);
                if( time > 0 ){
                    PreviewSendDataService.sendEndServiceBrocast(mContext);
                    CloudHelper.getInstance().closeService();
                    if( mListener != null ){
                        mListener.logoutByOtherDevice(time);
                    }
                }

                /**
                 * 资源转发情况处理
                 */
                int value = intent.getIntExtra(CloudConstant.KEY_TRANSIT_NETWORK_STATE,-1);
                if( value != -1 ){
                    // 0 reports success; every other value except -1 reports failure.
                    if( value == 0 ){           //资源转发成功
                        if( mListener != null ){
                            mListener.transitNetwork(true);
                        }
                    }else {                     //资源转发失败
                        if( mListener != null ){
                            mListener.transitNetwork(false);
                        }
                    }
                }

                int serviceStates = intent.getIntExtra(CloudConstant.KEY_CLOUD_SERVICE_STATE , -1 );
                if( serviceStates != -1 ){
                    // Only 1 acts; here the listener is told before CloudHelper closes the
                    // service, the reverse of the other ending branches.
                    if( serviceStates == 1 ){
                        if( mListener != null ){
                            mListener.closeService("service ending!!!");
                        }
                        CloudHelper.getInstance().closeService();
                    }
                }

            }
        }
    }

}
