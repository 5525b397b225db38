/*
 * Plays a network video stream into a TextureView and adds snapshots, MP4 or AVI recording and
 * scale modes on top. Once the texture is available, startRending builds an EasyPlayerClient3 on
 * it. The client reports through the ResultReceiver made in onViewCreated: its size callback
 * stores a rounded video size and reapplies the scale type, and its first-frame callback hides the
 * covers and saves a poster frame. Each H.264 frame passes through H264Listener, which feeds the
 * AVI writer and a stall watchdog. Both formats share the recording flags, and recording only
 * starts after playback has succeeded.
 */
package com.torvatec.peek2.view.fragments;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.fragment.app.Fragment;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.model.CameraInfoLiveData;
import com.torvatec.peek2.utils.FileUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.privaza.AVIUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.jalrinix.video.EasyPlayerClient3;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PlayFragment2#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PlayFragment2 extends Fragment implements TextureView.SurfaceTextureListener {
    protected static final String TAG = "PlayFragment2";

    /**
     * Created once in startRending and reused afterwards, so a rebuilt client gets the same
     * listener instance.
     */
    private H264Listener h264Listener;
    /**
     * True while a recording is active in either format. The record and resume methods set it;
     * stopRecord and the stop branches clear it. recordingByAvi writes nothing while it is false.
     */
    private boolean recordStartSet;

    public boolean getIsRecording() {
        return recordStartSet;
    }

    public boolean isReocrdPause() {
        return mIsRecordPause;
    }

    /**
     * Receives each raw H.264 frame from the stream client. The AVI branch runs only when the
     * record postfix is exactly .avi or .AVI, but the watchdog call runs for every frame whatever
     * the format.
     */
    private class H264Listener implements EasyPlayerClient3.OnH264DataListener {

        @Override
        public void h264Data(byte[] data, int length) {
            //录制
            if (SharePreferenceUtils.getRecordPostfix().equals(".avi") || SharePreferenceUtils.getRecordPostfix().equals(".AVI")) {
                recordingByAvi(data, length);
            }
            //监听码流
            listenCodeH264(data, length);
        }
    }

    public interface OnDoubleTapListener {
        void onDoubleTab(PlayFragment2 playFragment);
    }

    /**
     * Stores type 1 under ARG_PARAM2, but onCreate reads the transport mode from
     * ARG_TRANSPORT_MODE, which this overload leaves unset. getInt therefore yields 0, and
     * startRending passes transport 1. The send option and background image id also read as 0, so
     * no container background is set.
     */
    public static PlayFragment2 newInstance(String url, ResultReceiver mRR) {
        PlayFragment2 fragment = new PlayFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, url);
        args.putInt(ARG_PARAM2, 1);
        args.putParcelable(ARG_PARAM3, mRR);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param url   url
     * @param mRR   ResultReceiver
     * @return A new instance of fragment PlayFragment2.
     */
    public static PlayFragment2 newInstance(String url, int type, ResultReceiver mRR,
                                            int backImgId, int transportMode, int sendOption) {
        PlayFragment2 fragment = new PlayFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, url);
        args.putInt(ARG_PARAM2, type);
        args.putParcelable(ARG_PARAM3, mRR);
        args.putInt(ARG_TRANSPORT_MODE, transportMode);
        args.putInt(ARG_SEND_OPTION, sendOption);
        args.putInt("backgroundImgId", backImgId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bundle keys shared by both factory methods and onCreate. The background image id uses the
     * literal key backgroundImgId instead.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String ARG_PARAM3 = "param3";
    public static final String ARG_TRANSPORT_MODE = "ARG_TRANSPORT_MODE";
    public static final String ARG_SEND_OPTION = "ARG_SEND_OPTION";

    /**
     * Runs an accelerate-decelerate curve backwards: input 0 yields the curve's value at 1 (1.0)
     * and input 1 its value at 0 (0.0), so an animation using it plays from end to start.
     */
    public static class ReverseInterpolator extends AccelerateDecelerateInterpolator {
        @Override
        public float getInterpolation(float paramFloat) {
            return super.getInterpolation(1.0f - paramFloat);
        }
    }

    public PlayFragment2() {
        // Required empty public constructor
    }


    protected String mUrl;
    protected int mType;

    private ImageView mImgBackgroud;

    private int mBackImgId;
    private TextView tvSportPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mType comes from ARG_TRANSPORT_MODE, not ARG_PARAM2. The receiver kept in mRR gets the
        // RESULT_REND_* codes from sendResult, separately from the player's own mResultReceiver.
        if (getArguments() != null) {
            mUrl = getArguments().getString(ARG_PARAM1);
            mType = getArguments().getInt(ARG_TRANSPORT_MODE);
            mRR = getArguments().getParcelable(ARG_PARAM3);
            sendOption = getArguments().getInt(ARG_SEND_OPTION);
            mBackImgId = getArguments().getInt("backgroundImgId");
        }
        // Fixed key string handed to the stream client constructor in startRending.
        rtsp_key = "EasyPlayer is free!";
    }

    private FrameLayout flMainContainer;

    /**
     * Stops an active recording on the client and passes the file to FileUtil.updateSystemLibFile
     * when a path was recorded. The three recording flags are reset even when no client or
     * recording exists.
     */
    public void stopRecord() {
        if (mStreamRender != null) {
            if (mStreamRender.isRecording()) {
                mStreamRender.stopRecord();
                if (null != mRecordPath) {
                    FileUtil.updateSystemLibFile(mRecordPath);
                }
            }
        }
        recordStartSet = false;
        mIsRecordPause = false;
        mLastRecordPauseSetState = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_play, container, false);
        cover = view.findViewById(R.id.surface_cover);
        flMainContainer = view.findViewById(R.id.fl_playFragmentContainer);
        // Shows the poster frame saved the last time this URL first displayed. The random UUID
        // signature gives Glide a new cache key on each load, so the current file on disk is read
        // rather than a cached copy.
        if (!TextUtils.isEmpty(mUrl)) {
            Glide.with(getActivity()).load(url2localPosterFile(getActivity(), mUrl))
                    .signature(new StringSignature(UUID.randomUUID().toString()))
                    .fitCenter()
                    .into(cover);
        }
        return view;
    }

    /**
     * Maps a URL to a stable poster file. The URL bytes are hashed with MD5 (16 bytes) and
     * Base64-encoded URL-safe without line breaks, giving a 24-character name with no slash in the
     * app's external Pictures directory. onVideoDisplayed writes this file, and onCreateView and
     * setUrl read it. Returns null only if MD5 is unavailable.
     */
    public static File url2localPosterFile(Context context, String mUrl) {
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            byte[] bytes = digester.digest(mUrl.getBytes());
            String fileName = Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
            return file;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("mIsPlaySuccess", mIsPlaySuccess);
    }

    protected ImageView cover;
    private ImageView mRenderCover;
    protected ResultReceiver mResultReceiver;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSurfaceView = view.findViewById(R.id.surface_view);
        tvSportPhone = view.findViewById(R.id.tvPlaySupportPhone);
        mImgBackgroud = view.findViewById(R.id.img_backPic);
        // The background image stays visible until onVideoDisplayed hides it, and is also painted
        // on the main container when a nonzero id was given.
        mImgBackgroud.setImageResource(mBackImgId);

        //设置背景图
        if (flMainContainer != null && mBackImgId != 0) {
            flMainContainer.setBackground(getResources().getDrawable(mBackImgId));
        }

        mSurfaceView.setOpaque(false);
        mSurfaceView.setSurfaceTextureListener(this);
        mRenderCover = getView().findViewById(R.id.surface_cover);
        // The Handler is bound to the thread running onViewCreated, the main thread, so the
        // callbacks below run on the UI thread and may touch views and show dialogs. The
        // getActivity check drops callbacks that arrive after the fragment is detached.
        mResultReceiver = new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);

                Log.e("easyPlayer", "播放回调：" + resultCode);
                if (getActivity() == null) return;
                if (resultCode == 1) {          // rendering started

                    if (tvSportPhone != null) {
                        tvSportPhone.setVisibility(View.GONE);
                    }
                    PlayFragment2.this.onVideoDisplayed();
                    // recordByMp4 and recordByAvi refuse to start until this is true.
                    mIsPlaySuccess = true;
                    if (null != onRecordOrCaptureListener) {
                        onRecordOrCaptureListener.onPlaySuccess();
                    }
                } else if (resultCode == 2) {   // video size
                    // Rounds each dimension down to a multiple of 10, e.g. 1926x1086 becomes
                    // 1920x1080, while 1280x720 is kept. The result is published through AppEngine
                    // and CameraInfoLiveData before the layout is recomputed.
                    mWidth = resultData.getInt("extra-video-width");
                    mHeight = resultData.getInt("extra-video-height");
                    if (0 != mWidth && 0 != (mWidth % 10)) {
                        mWidth -= (mWidth % 10);
                    }
                    if (0 != mHeight & 0 != (mHeight % 10)) {
                        mHeight -= (mHeight % 10);
                    }
                    AppEngine.VIDEO_WIDTH = mWidth;
                    AppEngine.VIDEO_HEIGHT = mHeight;
                    CameraInfoLiveData.Companion.getInstance().setVideoWH(mWidth, mHeight);
                    PlayFragment2.this.onVideoSizeChange();
                } else if (resultCode == 3) {   // trial play expired
                    new AlertDialog.Builder(getActivity())
                            .setMessage("试播时间到").setTitle("SORRY").setPositiveButton(android.R.string.ok, null).show();
                } else if (resultCode == 6) {   // audio format not supported
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getString(R.string.audioFormatsNotSupport)).setTitle("SORRY").setPositiveButton(android.R.string.ok, null).show();
                } else if (resultCode == 5) {   // video format not supported
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getString(R.string.videoFormatNotSupport)).setTitle("SORRY").setPositiveButton(android.R.string.ok, null).show();
                } else if (resultCode == 4) {   // playback failed
                    Log.e("easyPlayer", "播放失败：error Code = " + resultData.getInt("errorcode", -1));
                } else if (resultCode == 7) {        //录像
                    //监听到开始录像
                    Log.e("easyPlayer", "yyyyy  开始录像！！！");
                    if (null != onRecordOrCaptureListener) {
                        // mRecordPath here is the path last handed to recordByMp4 or recordByAvi.
                        onRecordOrCaptureListener.onRecordBegin(mRecordPath);
                    }

                } else if (resultCode == 8) {
                    //监听到停止录像
                    Log.e("easyPlayer", "yyyyy  结束录像！！！");
                    if (null != onRecordOrCaptureListener) {
                        onRecordOrCaptureListener.onRecordDone();
                    }
                }
            }
        };

        // Recomputes the surface layout only when the parent's width or height changes, not on
        // position-only moves. onDestroyView removes this listener again.
        listener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Log.d(TAG, String.format("onLayoutChange left:%d,top:%d,right:%d,bottom:%d->oldLeft:%d,oldTop:%d,oldRight:%d,oldBottom:%d", left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    PlayFragment2.this.onVideoSizeChange();
                }
            }
        };
        ((ViewGroup) view.getParent()).addOnLayoutChangeListener(listener);


        // Gesture listener local to this method, shadowing the layout-listener field only here.
        // onDown returns true so GestureDetector keeps tracking the sequence and can recognise the
        // second tap.
        GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapListener != null) {
                    doubleTapListener.onDoubleTab(PlayFragment2.this);
                }
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        };

        // Because onDown returns true, the root view consumes every touch sequence that starts on
        // it.
        final GestureDetector detector = new GestureDetector(getContext(), listener);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    /**
     * Full screen stretches the surface over the whole view. Leaving it switches to the
     * crop-matrix mode, not back to the default inside mode.
     */
    public void enterFullscreen() {
        setScaleType(FILL_WINDOW);
    }

    public void quiteFullscreen() {
        setScaleType(ASPACT_RATIO_CROPE_MATRIX);
    }

    /**
     * Scale modes for setScaleType; mRatioType starts at ASPACT_RATIO_INSIDE.
     */
    public static final int ASPACT_RATIO_INSIDE = 1;
    public static final int ASPACT_RATIO_CROPE_MATRIX = 2;
    public static final int ASPACT_RATIO_CENTER_CROPE = 3;

    public static final int FILL_WINDOW = 4;
    /**
     * True while the AVI writer must wait for a matching frame, e.g. after a resume or a stream
     * stall. recordingByAvi clears it once that frame is written.
     */
    private boolean mLastRecordPauseSetState = true;
    private int mRatioType = ASPACT_RATIO_INSIDE;

    /**
     * Applies mRatioType once the video size is known and does nothing while either dimension is
     * 0. For a 720x1280 view and 1280x720 video, dh is 0.5625 and vh about 1.778, so dh - vh is
     * negative. INSIDE then sets width MATCH_PARENT and height (int)(720/1.778+0.5)=405,
     * letterboxing. CENTER_CROPE sets height MATCH_PARENT and width (int)(1280*1.778+0.5)=2276,
     * overflowing the sides.
     */
    private void onVideoSizeChange() {
        Log.i(TAG, String.format("RESULT_VIDEO_SIZE RECEIVED :%d*%d", mWidth, mHeight));
        if (mWidth != 0 && mHeight != 0) {
            // Crop-matrix mode re-registers the parent layout listener and leaves sizing to
            // fixPlayerRatio with the parent's size, keeping the surface at MATCH_PARENT both
            // ways.
            if (mRatioType == ASPACT_RATIO_CROPE_MATRIX) {
                ViewGroup parent = (ViewGroup) getView().getParent();
                parent.addOnLayoutChangeListener(listener);
                fixPlayerRatio(getView(), parent.getWidth(), parent.getHeight());
                mSurfaceView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                mSurfaceView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // Other modes first reset the transform to identity, so only the layout parameters
                // decide the picture size.
                mSurfaceView.setTransform(new Matrix());
                float dh = getView().getWidth() * 1.0f / getView().getHeight();
                float vh = mWidth * 1.0f / mHeight;
                switch (mRatioType) {
                    case ASPACT_RATIO_INSIDE:
                        if (dh - vh < 0) {
                            mSurfaceView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                            mSurfaceView.getLayoutParams().height = (int) (getView().getWidth() / vh + 0.5f);
                        } else {
                            mSurfaceView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                            mSurfaceView.getLayoutParams().width = (int) (getView().getHeight() * vh + 0.5f);
                        }
                        break;
                    case ASPACT_RATIO_CENTER_CROPE:
                        if (dh - vh < 0) {
                            mSurfaceView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                            mSurfaceView.getLayoutParams().width = (int) (getView().getHeight() * vh + 0.5f);
                        } else {
                            mSurfaceView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                            mSurfaceView.getLayoutParams().height = (int) (getView().getWidth() / vh + 0.5f);
                        }
                        break;
                    case FILL_WINDOW:
                        mSurfaceView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                        mSurfaceView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                        break;
                }
            }
            mSurfaceView.requestLayout();
        }
    }

    protected void fixPlayerRatio(View view, int p_width, int p_height) {

    }

    // Fits the view inside the given size while keeping the video aspect ratio
    protected void fixPlayerRatio(View view, int widthSize, int heightSize, int width, int height) {
        // A zero video size would divide by zero below, so the view is left untouched.
        if (width == 0 || height == 0) {
            return;
        }
        // Compares the box width with the width needed at full box height. For a 1080x1080 box and
        // 1920x1080 video, 1920 exceeds 1080, so height becomes (int)(1080/1.778)=607. For a
        // 1920x720 box, 1280 fits, so width becomes 1280 and height stays 720.
        float aspectRatio = width * 1.0f / height;
        float maxWidth = widthSize;
        float scaledWidth = heightSize * aspectRatio;
        if (maxWidth > scaledWidth) {
            widthSize = (int) scaledWidth;
        } else {
            heightSize = (int) (maxWidth / aspectRatio);
        }
        view.getLayoutParams().width = widthSize;
        view.getLayoutParams().height = heightSize;
        view.requestLayout();
    }

    /**
     * Runs the same teardown as onDestroy: stops the stream client and releases any retained
     * texture.
     */
    public void release() {
        onDestroy();
    }

    /**
     * Called on the first rendered frame. It hides the progress bar, background and poster cover,
     * and reports RESULT_REND_VIDEO_DISPLAYED to mRR. It also queues on the view a capture of the
     * current frame into this URL's poster file, which is skipped when no size has arrived.
     */
    private void onVideoDisplayed() {

        View view = getView();
        Log.i(TAG, String.format("VIDEO DISPLAYED!!!!%d*%d", mWidth, mHeight));
        view.findViewById(android.R.id.progress).setVisibility(View.GONE);
        mImgBackgroud.setVisibility(View.GONE);
        mSurfaceView.post(new Runnable() {
            @Override
            public void run() {
                if (mWidth == 0 || mHeight == 0)
                    return;
                Bitmap bmp = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
                mSurfaceView.getBitmap(bmp);
                File file = url2localPosterFile(mSurfaceView.getContext(), mUrl);
                PlayFragment2.this.saveBitmapInFile(file.getPath(), bmp);
                bmp.recycle();
            }
        });
        cover.setVisibility(View.GONE);
        sendResult(RESULT_REND_VIDEO_DISPLAYED, null);
    }

    @Override
    public void onDestroyView() {
        Log.e("easyPlayer", "playFragment destroy!!!");
        // Removing the listener from the parent keeps later layout passes from calling
        // onVideoSizeChange on a fragment whose view is gone.
        ViewGroup vg = (ViewGroup) (getView().getParent());
        if (vg != null) {
            vg.removeOnLayoutChangeListener(listener);
        }
        super.onDestroyView();
    }

    /**
     * Reads the orientation the activity requested, not the current screen. Only the two fixed
     * landscape values count; any other requested value, including unspecified, gives false.
     */
    protected boolean isLandscape() {
        return getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }

    /**
     * Codes sent to mRR through sendResult, separate from the player callback codes handled in
     * onViewCreated.
     */
    public static final int RESULT_REND_STOPED = -1;
    public static final int RESULT_REND_STARTED = 1;
    public static final int RESULT_REND_VIDEO_DISPLAYED = 2;
    protected TextureView mSurfaceView;
    protected View.OnLayoutChangeListener listener;

    /**
     * Texture kept after the view detaches, because onSurfaceTextureDestroyed returns false.
     * onSurfaceTextureAvailable reattaches it and onDestroy releases it.
     */
    private SurfaceTexture mSurfaceTexture;
    private ResultReceiver mRR;

    protected EasyPlayerClient3 mStreamRender;
    private String rtsp_key;
    private String mRecordPath;

    /**
     * Creates the client on a Surface wrapping the texture, with audio off, and starts mUrl.
     * Transport modes below 2 map to 1 and the rest to 2. With the auto_record preference on,
     * start gets an .mp4 file under the external Player directory, named by the current time in
     * yy-MM-dd HH:mm:ss form; otherwise it gets null. If start throws, the message is toasted and
     * RESULT_REND_STARTED is not sent.
     */
    protected void startRending(SurfaceTexture surface) {
        mStreamRender = new EasyPlayerClient3(getContext(), rtsp_key, new Surface(surface), mResultReceiver);
        mStreamRender.setAudioEnable(false);
        if (h264Listener == null) {
            h264Listener = new H264Listener();
        }
        mStreamRender.setOnH264DataListener(h264Listener);
        boolean record = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("auto_record", false);
        java.io.File f = new File(Environment.getExternalStorageDirectory().toString() + "/Player/");
        if (!f.exists()) {
            f.mkdirs();
        }
        try {
            mStreamRender.start(mUrl, mType < 2 ? 1 : 2, sendOption, 3, "", "", record ? new File(f, new SimpleDateFormat("yy-MM-dd HH:mm:ss").format(new Date()) + ".mp4").getPath() : null);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        sendResult(RESULT_REND_STARTED, null);
    }

    /**
     * Skipped without error when no receiver was supplied.
     */
    protected void sendResult(int code, Bundle data) {
        if (mRR != null) {
            mRR.send(code, data);
        }
    }

    /**
     * A texture retained from an earlier detach is put back on the view, so the existing client's
     * surface is shown again instead of a second client starting. Only when none is retained does
     * the offered texture start a new client.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mSurfaceTexture != null) {
            mSurfaceView.setSurfaceTexture(mSurfaceTexture);
        } else
            startRending(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false keeps the texture alive instead of letting the view release it. It is
        // stored for reattachment, and onDestroy releases it.
        mSurfaceTexture = surface;
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Video size from the size callback, rounded down to a multiple of 10. It stays 0 until that
     * callback, and several methods check it before use.
     */
    protected int mWidth;
    protected int mHeight;

    /**
     * Sizes the surface to the container's current pixel size. The work is posted to the
     * container's queue and skipped while the container still measures 0 in either dimension.
     */
    public void resetSize() {
        if (mSurfaceView != null && flMainContainer != null) {
            flMainContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (flMainContainer.getWidth() == 0 || flMainContainer.getHeight() == 0) {
                        return;
                    }
                    //重置宽高
                    ViewGroup.LayoutParams params = mSurfaceView.getLayoutParams();
                    params.width = flMainContainer.getWidth();
                    params.height = flMainContainer.getHeight();
                    mSurfaceView.setLayoutParams(params);
                }
            });
        }
    }

    /**
     * RESULT_REND_STOPED is sent before the client stops. Nulling the client makes the audio and
     * length methods fall back to their defaults afterwards.
     */
    private void stopRending() {
        if (mStreamRender != null) {
            sendResult(RESULT_REND_STOPED, null);
            mStreamRender.stop();
            mStreamRender = null;
        }
    }

    @Override
    public void onDestroy() {
        stopRending();
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        super.onDestroy();
    }

    /**
     * Grabs the current frame at the rounded video size and saves it as JPEG, appending .jpg when
     * the name lacks it: IMG_01 becomes IMG_01.jpg, while a.jpg stays. onCaptureDone fires only if
     * this save succeeded, since saveBitmapInFile resets mLastSaveOk first. A white overlay then
     * fades from alpha 1 to 0.3 and is hidden, giving a flash. Nothing happens before a size is
     * known.
     */
    public void takePicture(final String endFileName) {
        try {
            if (mWidth <= 0 || mHeight <= 0) {
                return;
            }
            Bitmap bmp = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            mSurfaceView.getBitmap(bmp);
            String path;
            if (endFileName != null) {
                if (!endFileName.contains(".jpg")) {
                    path = endFileName + ".jpg";
                } else {
                    path = endFileName;
                }
            } else {
                path = endFileName;
            }
            saveBitmapInFile(path, bmp);
            bmp.recycle();
            if (mLastSaveOk && null != onRecordOrCaptureListener) {
                onRecordOrCaptureListener.onCaptureDone(path);
            }

            //截图时的屏幕闪烁效果
            mRenderCover.setImageDrawable(new ColorDrawable(getResources().getColor(android.R.color.white)));
            mRenderCover.setVisibility(View.VISIBLE);
            mRenderCover.setAlpha(1.0f);
            ViewCompat.animate(mRenderCover).cancel();
            ViewCompat.animate(mRenderCover).alpha(0.3f).setListener(new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {
                    super.onAnimationEnd(view);
                    mRenderCover.setVisibility(View.GONE);
                }
            });
        } catch (OutOfMemoryError oom) {
            oom.printStackTrace();
        } catch (IllegalStateException ie) {
            ie.printStackTrace();
        }
    }

    /**
     * Decodes in two passes: the first reads only the image bounds into options, and the second
     * decodes with the power-of-two sample size computed from them.
     */
    public static Bitmap decodeSampledBitmapFromResource(String pathName, int reqWidth, int reqHeight) {
        Bitmap bitmap;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(pathName, options);
        return bitmap;
    }

    /**
     * Doubles the sample size while both half-dimensions divided by it still exceed the request.
     * For a 4000x3000 image and a 1000x750 request, the halves are 2000 and 1500. At 1, 1500>750
     * and 2000>1000, so it becomes 2. At 2, 1500/2=750 is not above 750, so 2 is returned and the
     * decode is 2000x1500. An image already within the request returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // 计算最大的inSampleSize值，该值为2的幂，并且不小于请求的尺寸。
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Created on a save when none exists. It scans that save's path once connected, then
     * disconnects and clears itself when that path's scan completes.
     */
    private MediaScannerConnection mScanner;
    /**
     * Outcome of the most recent saveBitmapInFile call; false when opening, compressing or writing
     * failed.
     */
    private boolean mLastSaveOk;

    /**
     * Writes the bitmap as JPEG at quality 90 and asks the media scanner to index the file when no
     * scanner already exists. mLastSaveOk is reset first so it reflects only this call. The stream
     * is closed in finally whether or not compress succeeded.
     */
    private void saveBitmapInFile(final String path, Bitmap bitmap) {
        FileOutputStream os = null;
        mLastSaveOk = false;
        try {
            os = new FileOutputStream(path);
            mLastSaveOk = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            if (mScanner == null) {
                mScanner = new MediaScannerConnection(getContext(), new MediaScannerConnection.MediaScannerConnectionClient() {
                    @Override
                    public void onMediaScannerConnected() {
                        mScanner.scanFile(path, null);
                    }

                    @Override
                    public void onScanCompleted(String scannedPath, Uri uri) {
                        if (scannedPath.equals(path)) {
                            mScanner.disconnect();
                            mScanner = null;
                        }
                    }
                });
                try {
                    mScanner.connect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError oom) {
            oom.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Flips the client's audio flag and returns the new state, or false when there is no client.
     */
    public boolean toggleAudioEnable() {
        if (mStreamRender == null)
            return false;
        else {
            mStreamRender.setAudioEnable(!mStreamRender.isAudioEnable());
            return mStreamRender.isAudioEnable();
        }
    }

    /**
     * Changes the URL for the next startRending and reloads its poster into the cover, without
     * restarting an existing client.
     */
    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
        if (!TextUtils.isEmpty(mUrl)) {
            Glide.with(getActivity()).load(url2localPosterFile(getActivity(), this.mUrl))
                    .signature(new StringSignature(UUID.randomUUID().toString()))
                    .fitCenter()
                    .into(cover);
        }
    }

    /**
     * Takes effect only at the next startRending, where values below 2 map to transport 1 and
     * others to 2.
     */
    public void setTransType(int mType) {
        this.mType = mType;
    }

    public void setResultReceiver(ResultReceiver mRR) {
        this.mRR = mRR;
    }

    public boolean isAudioEnable() {
        if (mStreamRender != null)
            return mStreamRender.isAudioEnable();
        return false;
    }

    /**
     * Stores the mode and reapplies it at once if the video size is already known. Otherwise the
     * next size callback applies it.
     */
    public void setScaleType(int scaleType) {
        mRatioType = scaleType;
        if (mWidth != 0 && mHeight != 0)
            onVideoSizeChange();
    }

    protected int mFps;
    protected int sendOption;
    private boolean mIsPlaySuccess;

    /**
     * Time of the last H.264 frame in milliseconds. It is 0 until the first frame, which disables
     * the stall check.
     */
    private long lasFrameGetTime;

    /**
     * Pauses the client while the fragment is hidden and resumes it when shown; without a client
     * nothing happens.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("easyPlayer", "onHiddenChanged");
        if (hidden) {
            if (null != mStreamRender) {
                mStreamRender.pause();
            }
        } else {
            if (null != mStreamRender) {
                mStreamRender.resume();
            }
        }
    }

    private OnRecordOrCaptureListener onRecordOrCaptureListener;
    private OnDoubleTapListener doubleTapListener;
    private AsyncTask<Void, Void, Bitmap> mLoadingPictureThumbTask;
    private boolean mIsRecordPause;

    /**
     * Passing null also stops a running client, so clearing the listener ends playback.
     */
    public void setOnRecordOrCaptureListener(OnRecordOrCaptureListener onRecordOrCaptureListener) {
        this.onRecordOrCaptureListener = onRecordOrCaptureListener;
        if (onRecordOrCaptureListener == null && mStreamRender != null) {
            mStreamRender.stop();
        }
    }

    /**
     * Stall watchdog run on each frame. If more than 8000 ms passed since a previous frame, it
     * makes the AVI writer wait for a matching frame and asks the listener to restart the camera.
     * It then records this frame's time and passes the frame, plus a recordContinue call, to the
     * listener.
     */
    private void listenCodeH264(byte[] data, int length) {

        //长时间获取不到数据并手动重启视频流

        if (System.currentTimeMillis() - lasFrameGetTime > 300
                && lasFrameGetTime != 0
                && System.currentTimeMillis() - lasFrameGetTime > 8000) {
            mLastRecordPauseSetState = true;
            if (null != onRecordOrCaptureListener) {
                onRecordOrCaptureListener.reStartCamera();
            }
        }
        lasFrameGetTime = System.currentTimeMillis();
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.onGetingH264(data, length);
        }
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.recordContinue();
        }

    }

    /**
     * Writes only while recording and not paused. After a start, resume or stall, or while the AVI
     * writer reports no data written yet, frames are dropped until isIFrame matches. That frame is
     * written and later frames go straight through, so each segment begins at such a frame.
     */
    private void recordingByAvi(byte[] data, int length) {
        if (!recordStartSet || mIsRecordPause) {
            return;
        }
        if (mLastRecordPauseSetState || !AVIUtil.getInstance().ismIsWriteData()) {
            if (isIFrame(data, length)) {
                AVIUtil.getInstance().writeVideo(data, length, 0);
                mLastRecordPauseSetState = false;
                AVIUtil.getInstance().setmIsWriteData(true);
            }
        } else {
            AVIUtil.getInstance().writeVideo(data, length, 0);
        }
    }

    /**
     * Matches a buffer whose first five bytes are 0, 0, 0, 1 and 0x67. The length check keeps
     * shorter buffers from being indexed past their end.
     */
    private boolean isIFrame(byte[] data, int length) {
        if (length >= 5 && (data[0] & 0xff) == 0 && (data[1] & 0xff) == 0
                && (data[2] & 0xff) == 0 && (data[3] & 0xff) == 1
                && (data[4] & 0xff) == 0X67) {
            return true;
        }
        return false;
    }

    /**
     * A non-null recordPath starts recording and null stops it; the AVI postfix hands the call to
     * recordByAvi. Returns true only when a recording was started. Before playback succeeds it
     * returns false, but the path is still stored. Begin and done events reach the listener later
     * through player callback codes 7 and 8.
     */
    public boolean recordByMp4(String recordPath, boolean record) {
        if (SharePreferenceUtils.getRecordPostfix().equals(".avi") || SharePreferenceUtils.getRecordPostfix().equals(".AVI")) {
            return recordByAvi(recordPath);
        }
        mRecordPath = recordPath;
        Log.e(TAG, "recordByMp4: start ****" + mRecordPath);
        if (!mIsPlaySuccess) {
            Log.e("easyPlayer", "录像失败！ mIsPlaySuccess = " + mIsPlaySuccess);
            return false;
        }
        if (mRecordPath != null) {//开始录像
            if (mRecordPath == null) {
                Log.e("easyPlayer", "录像错误，路径未空！！！");
                return false;
            }
            if (null != mStreamRender) {
                mStreamRender.startRecord(mRecordPath);
            }
            mIsRecordPause = false;
            recordStartSet = true;
            Log.d("easyPlayer", "hh开始录像！");
            return true;
        } else {                    //结束录像
            if (mStreamRender != null && mStreamRender.isRecording()) {
                mStreamRender.stopRecord();
            }
            recordStartSet = false;
            mLastRecordPauseSetState = false;
            mIsRecordPause = false;
            Log.d("easyPlayer", "hh结束录像！");
            return false;
        }
    }

    /**
     * Sets the pause flag at once but asks the client to pause 500 ms later, posted on
     * tvSportPhone. When that view is missing the client call is not made. The AVI postfix goes to
     * recordPauseByAvi instead.
     */
    public void recordPauseByMp4() {
        if (SharePreferenceUtils.getRecordPostfix().equals(".avi") || SharePreferenceUtils.getRecordPostfix().equals(".AVI")) {
            recordPauseByAvi();
            return;
        }
        if (null != mStreamRender) {
            if (tvSportPhone != null) {
                tvSportPhone.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mStreamRender) {
                            mStreamRender.pauseRecord();
                        }
                    }
                }, 500);
            }
        }

        mIsRecordPause = true;
    }

    /**
     * Mirror of the pause: the flags change at once, and the client's resumeRecord runs 500 ms
     * later via tvSportPhone.
     */
    public void recordResumeByMp4() {
        if (SharePreferenceUtils.getRecordPostfix().equals(".avi") || SharePreferenceUtils.getRecordPostfix().equals(".AVI")) {
            recordResumeByAvi();
            return;
        }
        if (null != mStreamRender) {
            if (tvSportPhone != null) {
                tvSportPhone.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mStreamRender) {
                            mStreamRender.resumeRecord();
                        }
                    }
                }, 500);
            }

        }

        mLastRecordPauseSetState = true;
        recordStartSet = true;
        mIsRecordPause = false;
    }

    /**
     * Opens an AVI file on start and closes it on stop, keeping the same flags as the MP4 path. An
     * .mp4 or .MP4 in the path becomes .avi, e.g. clip.mp4 becomes clip.avi, but mRecordPath keeps
     * the caller's path. The writer is sized from the video when width, height and mFps are all
     * nonzero, and otherwise at 1920x1080 and 25. Begin and done go to the listener directly, with
     * the rewritten path.
     */
    public boolean recordByAvi(String recordPath) {

        mRecordPath = recordPath;

        Log.e("easyPlayer", "yyyyy 开始或结束录像！");

        if (!mIsPlaySuccess) {
            Log.e("easyPlayer", "录像失败！ mIsPlaySuccess = " + mIsPlaySuccess);
            return false;
        }
        if (recordPath != null) {//开始录像
            if (recordPath == null) {
                Log.e("easyPlayer", "示例录像错误，路径未空！！！");
                return false;
            }
            if (recordPath.contains(".mp4")) {
                recordPath = recordPath.replace(".mp4", ".avi");
            } else {
                if (recordPath.contains(".MP4")) {
                    recordPath = recordPath.replace(".MP4", ".avi");
                }
            }
            //int width, int height, int frameRate
            if (mWidth == 0 || mHeight == 0 || mFps == 0) {
                AVIUtil.getInstance().initF(recordPath, 1920, 1080, 25);
            } else {
                AVIUtil.getInstance().initF(recordPath, mWidth, mHeight, mFps);
            }
            AVIUtil.getInstance().setRecordStartSet(true);
            mIsRecordPause = false;
            recordStartSet = true;
            if (null == onRecordOrCaptureListener) {
                return true;
            }
            onRecordOrCaptureListener.onRecordBegin(recordPath);
            return true;
        } else {                    //结束录像
            recordStartSet = false;
            mLastRecordPauseSetState = false;
            mIsRecordPause = false;
            AVIUtil.getInstance().closeF();
            AVIUtil.getInstance().setRecordStartSet(false);
            if (null == onRecordOrCaptureListener) {
                return false;
            }
            onRecordOrCaptureListener.onRecordDone();
            return false;
        }
    }

    /**
     * Only sets the flag; recordingByAvi then drops frames until a resume.
     */
    public void recordPauseByAvi() {
        mIsRecordPause = true;
    }

    /**
     * Raising mLastRecordPauseSetState makes recordingByAvi wait for the next matching frame
     * before writing again.
     */
    public void recordResumeByAvi() {
        mLastRecordPauseSetState = true;
        recordStartSet = true;
        mIsRecordPause = false;
    }

    public boolean isRecordStartSet() {
        return recordStartSet;
    }

    public void setRecordStartSet(boolean recordStartSet) {
        this.recordStartSet = recordStartSet;
    }

    public void setOnDoubleTapListener(OnDoubleTapListener onDoubleTapListener) {
        doubleTapListener = onDoubleTapListener;
    }

    /**
     * Selected shrinks the surface to 90% and fades it to 70% opacity; unselected animates back to
     * full size and opacity.
     */
    public void setSelected(boolean selected) {
        mSurfaceView.animate().scaleX(selected ? 0.9f : 1f);
        mSurfaceView.animate().scaleY(selected ? 0.9f : 1f);
        mSurfaceView.animate().alpha(selected ? 0.7f : 1f);
    }

    /**
     * Byte count as reported by the client, or 0 when no client exists.
     */
    public long getReceivedStreamLength() {
        if (mStreamRender != null) {
            return mStreamRender.receivedDataLength();
        }
        return 0;
    }
}
