/*
 * Bridges app-internal broadcasts to a PreviewServiceImpl. rigisterReceiver subscribes one
 * receiver to the H.264, location and control actions. onReceive checks the action and calls the
 * matching service methods on the thread that delivers broadcasts. unRegisterReceiver must follow
 * a successful rigisterReceiver, because unregistering a receiver that is not registered throws.
 */
package com.ralvaro.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.ralvaro.cloudInfos.CloudConstant;
import com.ralvaro.utils.MyLog;

public class PreviewServiceReceiverPresentImpl implements PreviewServiceReceiverPresenter {

    private PreviewServiceImpl previewService;
    private Context mContext;
    public static final String ACTION_SENDDATA_SERVICE_CONTROL = "PreviewServiceReceiverPresentImpl.ACTION_SENDDATA_SERVICE_CONTROL";
    public static final String KEY_SENDDATA_SERVICE_CLOSE_REMOTE_EYE = "PreviewServiceReceiverPresentImpl.KEY_SENDDATA_SERVICE_CLOSE_REMOTE_EYE";
    public static final String KEY_SENDDATA_SERVICE_CONTROL_STOP_SERVICE = "PreviewServiceReceiverPresentImpl.KEY_SENDDATA_SERVICE_CONTROL_STOP_SERVICE";
    /**
     * Last connection flag read from a frame broadcast; it holds -1 when that extra was absent.
     */
    private int isConncecDevice;

    public PreviewServiceReceiverPresentImpl (PreviewServiceImpl previewServiceImpl, Context context) {
        mContext = context;
        previewService = previewServiceImpl;
    }

    @Override
    public void rigisterReceiver() {
        MyLog.log("初始化云端接收广播！");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROCAST_RECEIVER_H264_RESULT);
        intentFilter.addAction(mContext.getPackageName());
        intentFilter.addAction(CloudConstant.ACTION_GET_JING_WEI_DU);
        intentFilter.addAction(ACTION_SENDDATA_SERVICE_CONTROL);
        // Not exported (a must from Android 14 on): the frames and commands come from this app only.
        ContextCompat.registerReceiver(mContext, receiverH264, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void unRegisterReceiver() {
        mContext.unregisterReceiver(receiverH264);
    }

    private BroadcastReceiver receiverH264 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent==null)
                return;

            if(intent.getAction().equals(BROCAST_RECEIVER_H264_RESULT)){
                byte[] SendbBuf = intent.getByteArrayExtra(KEY_H264_DATA);
                // -1 marks a missing size or connection extra.
                int size = intent.getIntExtra(KEY_H264_SIZE,-1);
                isConncecDevice = intent.getIntExtra(KEY_VIDEO_IS_CONNECT_DEVICE,-1);
                if(isConncecDevice!=-1){
                    MyLog.log("isconnect device = "+isConncecDevice);
                    // 0 allows upload and any other value forbids it; for example, 2 calls
                    // isLocationCanUpload(false). A value of -1 leaves the service state as it
                    // was.
                    if(isConncecDevice==0) {
                        previewService.isLocationCanUpload(true);
                    } else {
                        previewService.isLocationCanUpload(false);
                    }
                }

                // A frame is forwarded only when both data and size are present, and the
                // upload-permission check runs after each forwarded frame.
                if(SendbBuf!=null&&size!=-1) {
                    previewService.getH264(SendbBuf,size);
                    previewService.isLocationCanUploadCheckOut();
                }

            }

            if(intent.getAction().equals(CloudConstant.ACTION_GET_JING_WEI_DU)){
                double weidu = intent.getDoubleExtra(CloudConstant.KEY_GET_WEIDU,-1);
                double jingdu = intent.getDoubleExtra(CloudConstant.KEY_GET_JINGDU,-1);

                // Both extras must be present and non-zero, so a 0 for either coordinate is
                // dropped. The KEY_GET_WEIDU value is passed as latitude and KEY_GET_JINGDU as
                // longitude.
                if(intent.hasExtra(CloudConstant.KEY_GET_WEIDU)&&intent.hasExtra(CloudConstant.KEY_GET_JINGDU)&&weidu!=0&&jingdu!=0){
                    previewService.setLocation(weidu,jingdu);
                }
            }

            if(intent.getAction().equals(ACTION_SENDDATA_SERVICE_CONTROL)) {
                // Stop is handled before close, so an intent carrying both flags calls endService
                // and then closeRemoteSend.
                boolean stopService = intent.getBooleanExtra(KEY_SENDDATA_SERVICE_CONTROL_STOP_SERVICE,false);
                if(stopService){
                    previewService.endService();
                }

                boolean closeEye = intent.getBooleanExtra(KEY_SENDDATA_SERVICE_CLOSE_REMOTE_EYE,false);
                if(closeEye){
                    previewService.closeRemoteSend();
                }

            }

        }
    };
}
