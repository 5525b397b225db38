// Stands in for the EasyPlayer play fragment (org.jalrinix.ui.PlayFragment): hosts EasyPlayerClient3 on a TextureView.
package org.jalrinix.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvatec.peek2.R;

import org.jalrinix.video.EasyPlayerClient3;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Arguments: "rtspKey" (licence key), "param1" (stream URL), "ARG_TRANSPORT_MODE",
 * "ARG_SEND_OPTION" and "param3" (a ResultReceiver told -1 stopped, 1 started, 2 displayed).
 * The client's results reach the hooks: 1 playSuccessDone, 2 the video size, 4 playErrorDone,
 * 7 recordStartDone, 8 recordEndDone.
 */
public class PlayFragment extends Fragment implements TextureView.SurfaceTextureListener {
    private static final String TAG = "PlayFragment";

    protected EasyPlayerClient3 mStreamRender;
    protected TextureView mSurfaceView;
    protected FrameLayout flMainContainer;
    protected TextView tvSupportPhone;
    protected int mWidth;
    protected int mHeight;
    protected int mFps;

    private String mKey;
    private String mUrl;
    private int mTransportMode;
    private int mSendOption;
    private ResultReceiver mOuterReceiver;
    private View mProgress;
    private View mBackPic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mKey = args.getString("rtspKey");
            mUrl = args.getString("param1");
            mTransportMode = args.getInt("ARG_TRANSPORT_MODE");
            mSendOption = args.getInt("ARG_SEND_OPTION");
            mOuterReceiver = args.getParcelable("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_play, container, false);
        flMainContainer = view.findViewById(R.id.fl_playFragmentContainer);
        mSurfaceView = view.findViewById(R.id.surface_view);
        tvSupportPhone = view.findViewById(R.id.tvPlaySupportPhone);
        mProgress = view.findViewById(android.R.id.progress);
        mBackPic = view.findViewById(R.id.img_backPic);
        mSurfaceView.setSurfaceTextureListener(this);
        // a window without hardware drawing (a host like Robolectric) never makes the view's texture: play anyway
        mSurfaceView.post(() -> {
            if (mStreamRender == null && mSurfaceView.getSurfaceTexture() == null) {
                onSurfaceTextureAvailable(new SurfaceTexture(false), mSurfaceView.getWidth(), mSurfaceView.getHeight());
            }
        });
        return view;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mStreamRender != null) return;
        mStreamRender = new EasyPlayerClient3(getContext(), mKey, new Surface(surface), new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                onPlayerResult(resultCode, resultData);
            }
        });
        mStreamRender.setOnH264DataListener(setH264Listener());
        try {
            mStreamRender.start(mUrl, mTransportMode < 2 ? 1 : 2, mSendOption, 3, "", "", null);
        } catch (Exception e) {
            Log.e(TAG, "start " + mUrl, e);
            playErrorDone(-1);
            return;
        }
        sendOuter(1);
    }

    private void onPlayerResult(int resultCode, Bundle resultData) {
        if (getActivity() == null) return;
        switch (resultCode) {
            case 1:
                if (tvSupportPhone != null) tvSupportPhone.setVisibility(View.GONE);
                if (mProgress != null) mProgress.setVisibility(View.GONE);
                if (mBackPic != null) mBackPic.setVisibility(View.GONE);
                playSuccessDone();
                sendOuter(2);
                break;
            case 2:
                mWidth = resultData.getInt("extra-video-width");
                mHeight = resultData.getInt("extra-video-height");
                break;
            case 4:
                playErrorDone(resultData == null ? -1 : resultData.getInt("errorcode", -1));
                break;
            case 7:
                recordStartDone();
                break;
            case 8:
                recordEndDone();
                break;
        }
    }

    private void sendOuter(int code) {
        if (mOuterReceiver != null) mOuterReceiver.send(code, null);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /** Writes a JPEG of what the player view shows (".jpg" added when missing), then captureDone. */
    public void takePicture(String path) {
        if (flMainContainer == null || flMainContainer.getWidth() == 0 || flMainContainer.getHeight() == 0 || path == null) return;
        if (!path.contains(".jpg")) path = path + ".jpg";
        Bitmap bitmap = Bitmap.createBitmap(flMainContainer.getWidth(), flMainContainer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        flMainContainer.draw(canvas);
        if (mSurfaceView.isAvailable()) {
            Bitmap frame = mSurfaceView.getBitmap();
            if (frame != null) canvas.drawBitmap(frame, mSurfaceView.getLeft(), mSurfaceView.getTop(), null);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "takePicture " + path, e);
            return;
        } finally {
            bitmap.recycle();
        }
        captureDone(path);
    }

    public void enterFullscreen() {
        setSurfaceSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Back to the video's aspect ratio inside the container, once the video size is known. */
    public void quiteFullscreen() {
        if (flMainContainer == null || mWidth == 0 || mHeight == 0) return;
        int width = flMainContainer.getWidth();
        int height = flMainContainer.getHeight();
        if (width * mHeight > height * mWidth) width = height * mWidth / mHeight;
        else height = width * mHeight / mWidth;
        setSurfaceSize(width, height);
    }

    private void setSurfaceSize(int width, int height) {
        if (mSurfaceView == null) return;
        ViewGroup.LayoutParams params = mSurfaceView.getLayoutParams();
        params.width = width;
        params.height = height;
        mSurfaceView.setLayoutParams(params);
    }

    @Override
    public void onDestroy() {
        if (mStreamRender != null) {
            sendOuter(-1);
            mStreamRender.stop();
            mStreamRender = null;
        }
        super.onDestroy();
    }

    public void captureDone(String path) {
    }

    public void playErrorDone(int what) {
    }

    public void recordStartDone() {
    }

    public void recordEndDone() {
    }

    public void playSuccessDone() {
    }

    protected EasyPlayerClient3.OnH264DataListener setH264Listener() {
        return null;
    }
}
