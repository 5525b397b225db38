/*
 * Takes the login id and channel from the shared HkArgs singleton and opens a real-time play
 * session through HCNetSDK. It writes the play handle back to HkArgs, so stopSingle ends that same
 * session. Packets of data type 2 reach processRealDataResult, which hands them to PsToH264Util
 * only while CloudHelper holds a cloud token. Converted chunks return through mPsCallback and go
 * out as broadcasts from sendDataToService. startSingle does nothing unless HkArgs holds a
 * non-negative login id.
 */
package com.torvatec.peek2.utils.hkUtils;

import android.content.Intent;
import android.util.Log;

import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.model.HkArgs;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_PREVIEWINFO;
import com.hikvision.netsdk.RealDataCallBack;
import com.hikvision.netsdk.StdDataCallBack;
import com.ralvaro.utils.CloudHelper;
import com.yang.PsToH264Callback;
import com.yang.PsToH264Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts and stops a live preview on the device session held in HkArgs. Stream data is
 * converted to H.264 and broadcast to a receiver.
 */
public class HkPreviewHelper {
    private final String TAG = "HkPreviewHelper";

    private HkArgs all_id_info;
    private Intent mH264Intent;
    private Intent intentBrocast;

    /**
     * Created once per helper and reused for every converted chunk, so all output of this instance
     * passes through sendDataToService.
     */
    private PsToH264Callback mPsCallback = new PsToH264Callback() {
        @Override
        public void callback(byte[] h264, int h264Len) {
            sendDataToService(h264, h264Len);
        }
    };

    public HkPreviewHelper() {
        all_id_info = HkArgs.getInstance();
    }

    public void startSingle() {
        // 预览
        int m_iLogID = all_id_info.getM_iLogID();
        // A negative id means no usable login; the method returns silently and leaves the play id
        // in HkArgs unchanged.
        if (m_iLogID < 0) {
            return;
        }

        NET_DVR_PREVIEWINFO previewInfo = new NET_DVR_PREVIEWINFO();
        previewInfo.lChannel = all_id_info.getM_iChanNum();
        previewInfo.dwStreamType = 1;
        previewInfo.bBlocked = 0;

        HCNetSDK net = HCNetSDK.getInstance();

        // No data callback is passed here; the two callbacks are attached below, once the play
        // handle exists.
        int m_iPlayID = net.NET_DVR_RealPlay_V40(m_iLogID, previewInfo, null);

        if (m_iPlayID < 0) {
            Log.e(TAG, "海康：" + "PreviewPresentImpl 555: NET_DVR_RealPlay is failed!Err:" + net.NET_DVR_GetLastError());
            return;
        }
        // Stored so stopSingle can stop this session; a failed RealPlay returns above and leaves
        // the previous value in place.
        all_id_info.setM_iPlayID(m_iPlayID);
        Log.e(TAG, "海康：" + "PreviewPresentImpl: NetSdk Play sucess" + m_iPlayID);

        Log.e(TAG, "海康：" + "预览完成！");

        net.NET_DVR_SetRealDataCallBack(m_iPlayID, new RealDataCallBack() {
            @Override
            public void fRealDataCallBack(int arg0, int dataType, byte[] arg2, int arg3) {
                // The captured play handle is passed in place of arg0, and iUser is fixed at 0.
                processRealDataResult(m_iPlayID, dataType, arg2, arg3, 0);
            }
        });
        net.NET_DVR_SetStandardDataCallBack(m_iPlayID, new StdDataCallBack() {

            @Override
            public void fStdDataCallback(int lRealHandle, int dwDataType,
                                         byte[] pBuffer, int dwBufSize) {
                processRecordResult(lRealHandle, dwDataType, pBuffer, dwBufSize);

            }
        });

    }

    /*
     * 码流数据实时回调
     */
    public void processRealDataResult(int lRealHandle, int dataType, byte[] pBuffer, int dwBufSize,
                                      int iUser) {
        // Data types other than 2 are dropped without conversion.
        if (dataType != 2) return;
        // Without a token, nothing is converted or broadcast, so preview data is discarded until
        // CloudHelper has one.
        if (CloudHelper.getInstance().getmCloudToken() == null) {
            return;
        }
        PsToH264Util.getInstance().setPsToH264(pBuffer, dwBufSize, mPsCallback);

    }

    /**
     * Creates the file if it is absent, then appends or overwrites according to append. Errors are
     * logged, not thrown, and a failed createNewFile still falls through to the write attempt.
     */
    public void byte2File(String filePath, boolean append, byte[] bs) {
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
                Log.e("yyyyy", "byte2File: 创建文件成功");
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("yyyyy", "byte2File: 创建文件出错");
            }
        }
        try (FileOutputStream fos = new FileOutputStream(file, append)) {
            fos.write(bs);
            Log.e("yyyyy", "byte2File: 数据写入文件成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("yyyyy", "byte2File: 文件失踪 " + e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("yyyyy", "byte2File: io 错误 " + e.toString());
        }
    }

    // 标准码流回调，暂不处理
    private void processRecordResult(int lRealHandle, int dwDataType,
                                     byte[] pBuffer, int dwBufSize) {
    }

    // 发送给服务
    private void sendDataToService(byte[] h264, int size) {
        // The intent is built lazily and reused; each call replaces both extras before sending, so
        // every broadcast carries only the current chunk.
        if (mH264Intent == null) {
            mH264Intent = new Intent("com.ralvaro.services.PreviewServiceReceiverPresenter.BROCAST_RECEIVER_H264_RESULT");
        }
        mH264Intent.putExtra("com.ralvaro.services.PreviewServiceReceiverPresenter.KEY_H264_DATA", h264);
        // size carries the length reported by the converter callback alongside the array.
        mH264Intent.putExtra("com.ralvaro.services.PreviewServiceReceiverPresenter.KEY_H264_SIZE", size);
        BaseApplication.context().sendBroadcast(mH264Intent);
    }

    public void stopSingle() {
        // m_iPlayID: 播放句柄, NET_DVR_GetLastError()获取错误号
        int m_iPlayID = all_id_info.getM_iPlayID();
        // A negative id is only logged; NET_DVR_StopRealPlay is still called with it.
        if (m_iPlayID < 0) {
            Log.e(TAG, "海康：" + "PreviewPresentImpl: stopSingle:m_iPlayID < 0");
        }
        HCNetSDK net = HCNetSDK.getInstance();

        if (!net.NET_DVR_StopRealPlay(m_iPlayID)) {
            Log.e(TAG, "海康：" + "PreviewPresentImpl: StopRealPlay is failed!Err:" + net.NET_DVR_GetLastError());
        }
        // Reset to -1 whether or not stopping succeeded, so a later stopSingle finds no session
        // recorded.
        all_id_info.setM_iPlayID(-1);
        Log.e(TAG, "海康：" + "退出预览成功！");
    }
}
