/*
 * Shows a camera's live picture through HCNetSDK and exposes recording, capture and key-frame
 * requests to its host. doAfterCreateView builds the login presenter on the SurfaceView and
 * connects; when preview starts, previewOk marks the fragment logged in, builds a fresh record and
 * capture presenter, notifies the host and, on the first start of the process, pushes stored
 * camera settings. Presenter events are relayed to the single OnRecordOrCaptureListener set by the
 * host, and onDestroy releases both presenters.
 */
package com.torvatec.peek2.view.fragments;

import android.graphics.PixelFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;

import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.BaseVbFragment;
import com.torvatec.peek2.common.Constant;
import com.torvatec.peek2.databinding.FragmentHaikangPlayerBinding;
import com.torvatec.peek2.model.HkArgs;
import com.torvatec.peek2.model.lightControl.LightContrlLiveData;
import com.torvatec.peek2.presenter.HCNetSdkLogin;
import com.torvatec.peek2.presenter.VideoCutPresenter;
import com.torvatec.peek2.presenter.impl.HCNetSdkLoginImpl;
import com.torvatec.peek2.presenter.impl.VideoCutPresentImpl;
import com.torvatec.peek2.utils.LogHelper;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.utils.hkUtils.HkSetHelper;
import com.torvatec.peek2.utils.hkUtils.HkUtils;
import com.torvatec.peek2.view.dialog.DialogWaitting;
import com.hikvision.netsdk.HCNetSDK;

import java.util.Calendar;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HkPlayFragment extends BaseVbFragment {
    /**
     * Set only by previewOk and cleared by logout; onRecordOrStop refuses to record while it is
     * false.
     */
    private boolean bIsLogin = false;
    private HCNetSdkLogin mHcNetSdkLoginPresenter;
    private VideoCutPresenter hkHkVideoCutPresenter;

    SurfaceView surfaceViewHk;
    private FragmentHaikangPlayerBinding binding;

    private OnRecordOrCaptureListener onRecordOrCaptureListener;
    /**
     * Updated only from the capture presenter's record callbacks, not by the record request
     * itself.
     */
    private boolean mIsRecording;
    private DialogWaitting dialogWaitting;

    @Override
    protected View getRootView() {
        binding = FragmentHaikangPlayerBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateView() {
        surfaceViewHk = binding.surfaceViewHk;
        surfaceViewHk.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // presenter初始化
        mHcNetSdkLoginPresenter = new HCNetSdkLoginImpl(getContext(), surfaceViewHk, new HCNetSdkLoginImpl.OnHKLoginListener() {
            @Override
            public void previewOk() {
                bIsLogin = true;
                // The capture presenter is built before the host hears onPlaySuccess, so a host
                // that reacts by recording or capturing finds it ready.
                initRecorAndCapture();
                if (onRecordOrCaptureListener != null) {
                    onRecordOrCaptureListener.onPlaySuccess();
                }
                // 播放成功后， 触发摄像头设置
                initHkCameraArgs();
            }

            @Override
            public void receiveData(byte[] bytes, int size) {
                // Each received buffer is passed straight on with its size; with no listener set
                // it is dropped.
                if (onRecordOrCaptureListener != null) {
                    onRecordOrCaptureListener.onGetingH264(bytes, size);
                }
            }
        });

        mHcNetSdkLoginPresenter.connectDevice();
    }


    private void initHkCameraArgs() {
        // BaseApplication.mIsFirstStart is process-wide, so the settings push runs on the first
        // successful preview only and later reconnects skip it.
        if (!BaseApplication.mIsFirstStart) {
            return;
        }
        BaseApplication.mIsFirstStart = false;
        // A reused waiting dialog is dismissed before it may be shown again.
        if (dialogWaitting == null) {
            dialogWaitting = new DialogWaitting();
        } else {
            dialogWaitting.dismiss();
        }
        // The waiting dialog appears only while the preview surface is on screen, but the settings
        // are sent either way.
        if (surfaceViewHk != null && surfaceViewHk.isShown()) {
            dialogWaitting.show(getActivity().getSupportFragmentManager(), "ptzWaiting");
        }
        // All settings calls run one after another on the shared executor, off the thread that
        // delivered previewOk.
        BaseApplication.MAIN_EXECUTOR.submit(() -> {
            LogHelper.printLog("Hk argset init---------------");
            // SharedPreferences 保存数据： 开启倍速 数字变焦 等
            HkUtils.setDigtitalZoomMax(BaseApplication.getSharedPreferences().getBoolean(Constant.KEY_IS_OPEN_DIGTITALMAX, false));
            // 视频分辨率
            HkSetHelper.getInstance().setVideoValue();
            // 大陆 欧规文件命名
            HkSetHelper.getInstance().setCamModel(SharePreferenceUtils.getCamModel());
            // 摄像头通道的名字
            HkUtils.setTongDaoName("", !SharePreferenceUtils.getIsDevNotShowTimeSet());
            HkSetHelper.getInstance().setPtzArgs(2, (short) 10, SharePreferenceUtils.getPtzZoomSpeedLevel());
            HkSetHelper.getInstance().setPtzOsdArgs(255, 255);
            HkSetHelper.getInstance().setPtzPowerOffMen(255);
            // 光圈
            LightContrlLiveData.Companion.getInstance().getValue().setCameraAction(2);
            // 变倍归一
            HkUtils.setZoomByNum(16);
            // 自动校时
            if (SharePreferenceUtils.getHkAutoPadTimeSet()) {
                Calendar instance = Calendar.getInstance();
                // Calendar.MONTH counts from 0, so March reads as 2 and is sent as 3.
                HkUtils.setTime(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DATE),
                        instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE), instance.get(Calendar.SECOND), false);
            }

            // A one-item Observable moves to the main thread so the dialog is dismissed there
            // after every setting above has been sent; the emitted null carries no data.
            Observable.create((Observable.OnSubscribe<String>) subscriber -> subscriber.onNext(null)
            ).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(timeStep -> {
                        if (dialogWaitting != null) {
                            if (dialogWaitting.getDialog() != null && dialogWaitting.getDialog().isShowing()) {
                                dialogWaitting.dismiss();
                            }
                        }
                    });
        });
    }

    private void initRecorAndCapture() {
        // A presenter left from an earlier preview is released first, so each reconnect leaves
        // only one active.
        if (hkHkVideoCutPresenter != null) {
            hkHkVideoCutPresenter.release();
        }
        // 录像截屏presenter初始化
        hkHkVideoCutPresenter = new VideoCutPresentImpl(getContext(), new VideoCutPresentImpl.OnHkRecordAndCaptureListener() {
            @Override
            public void record(int type, boolean start, String saveFilePath) {
                // type =0,录像，type =1 断流
                if (type == 0) {
                    // Type 0 with start false reports nothing and leaves mIsRecording unchanged.
                    if (start) {
                        if (onRecordOrCaptureListener != null) {
                            onRecordOrCaptureListener.onRecordBegin(saveFilePath);
                        }
                        mIsRecording = true; // 开始录像
                    }
                } else { // 录像出现断流
                    // For any other type the host hears onRecordDone only when start is true, but
                    // recording is marked stopped in both cases.
                    if (start) {
                        if (onRecordOrCaptureListener != null) {
                            onRecordOrCaptureListener.onRecordDone();
                        }
                    }
                    mIsRecording = false;// 录像断流
                }
            }

            @Override
            public void capture(String saveFilePath) {
                if (onRecordOrCaptureListener != null) {
                    onRecordOrCaptureListener.onCaptureDone(saveFilePath);
                }

            }

            @Override
            public void kanbanAdding() {
                if (onRecordOrCaptureListener != null) {
                    onRecordOrCaptureListener.kanbanAdding();
                }
            }

            @Override
            public void kanbanAddFinish() {
                if (onRecordOrCaptureListener != null) {
                    onRecordOrCaptureListener.kanbanAddFinish();
                }
            }
        });
    }

    public boolean ismIsRecording() {
        return mIsRecording;
    }

    public void takePicture(String folderPath) {
        // Ignored until the first preview has created the capture presenter.
        if (hkHkVideoCutPresenter != null) {
            hkHkVideoCutPresenter.capture(folderPath);
        }
    }

    /**
     * 点击录像
     * True,成功开始录像 false,失败
     */
    public boolean onRecordOrStop(String path, boolean b, String highFolderPath) {
        // Both checks are needed: after logout the presenter still exists but bIsLogin is false;
        // otherwise the request is logged and false returned.
        if (bIsLogin && hkHkVideoCutPresenter != null) {
            return hkHkVideoCutPresenter.record(path, b, highFolderPath);
        } else {
            Log.e("HkPlayer", "海康录像错误：bIsLogin = " + bIsLogin + " hkHkVideoCutPresenter =" + hkHkVideoCutPresenter);
        }
        return false;
    }


    public void loginAndPreview() {
        // A successful reconnect fires previewOk again, which rebuilds the capture presenter.
        if (mHcNetSdkLoginPresenter != null) {
            // 链接设备并预览
            mHcNetSdkLoginPresenter.connectDevice();
        } else {
            Log.e("HkPlayer", "hkPlayFragment presenter is null!");
        }
    }

    public void logout() {
        // Cleared before the SDK logout so recording requests are refused from this point on.
        bIsLogin = false;
        if (mHcNetSdkLoginPresenter != null) {
            mHcNetSdkLoginPresenter.logout();
        }
    }

    public void setOnRecordOrCaptureListener(OnRecordOrCaptureListener listener) {
        this.onRecordOrCaptureListener = listener;
    }


    @Override
    public void onDestroy() {

        Log.e("HkPlayer", "HkPlayFragment release!");
        // Both presenters are released before the base fragment's own teardown.
        if (mHcNetSdkLoginPresenter != null) {
            mHcNetSdkLoginPresenter.release();

        }
        if (hkHkVideoCutPresenter != null) {
            hkHkVideoCutPresenter.release();

        }

        super.onDestroy();
        Log.e("HkPlayer", "HkPlayFragment release done!");
    }


    @Override
    public void renewData() {

    }


    public void stopRecord() {
        // mIsRecording is not changed here, only by the presenter's record callback.
        if (hkHkVideoCutPresenter != null) {
            hkHkVideoCutPresenter.endRecord();
        }
    }

    public void getKeyFrame() {
        // Asks the SDK for a key frame on the login handle and channel number held in HkArgs.
        HCNetSDK.getInstance().NET_DVR_MakeKeyFrame(HkArgs.getInstance().getM_iLogID(),
                HkArgs.getInstance().getM_iChanNum());
    }
}
