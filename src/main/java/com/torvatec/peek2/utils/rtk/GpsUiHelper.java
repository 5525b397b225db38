/*
 * Connects the RTK panel to MainAcModel. The constructor subscribes to two LiveData streams with
 * the activity as lifecycle owner, and attaches click handlers that open dialogs under fixed tags.
 * Each text update combines the pushed info with the position and altitude that the RtkRecordUtil
 * singleton holds at that moment. onResume runs only if this object is registered as an observer
 * of a lifecycle; the constructor does not register it. Each resume re-reads the RTK setting and
 * hides the panel when RTK is off. Otherwise, with no BLE link, it starts a scan or, at most once
 * per helper, asks the user to turn Bluetooth on.
 */
package com.torvatec.peek2.utils.rtk;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.databinding.MainRtkContainBinding;
import com.torvatec.peek2.model.MainAcModel;
import com.torvatec.peek2.presenter.BlePresentImpl;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.view.dialog.RtkAntennaSetDialog;
import com.torvatec.peek2.view.dialog.RtkFangyangDialog;
import com.torvatec.peek2.view.dialog.RtkSetGpsWithoutRecordDialog;
import com.torvatec.peek2.view.view.CompositeImageText2;

import java.util.Locale;

/**
 * The main screen's RTK panel: shows the module's fix, satellites, position and status, opens the
 * antenna, stake-out and set-position dialogs, and looks for the module while RTK is switched on.
 */
public class GpsUiHelper implements LifecycleObserver {
    private final FragmentActivity activity;
    private final MainRtkContainBinding binding;
    private final BlePresentImpl blePresent;
    /**
     * Set after the first enable request so later resumes do not prompt again. Nothing resets it,
     * so after that the helper only scans once Bluetooth is turned on some other way.
     */
    private boolean mAskedBleOpen;

    public GpsUiHelper(FragmentActivity activity, MainRtkContainBinding binding, MainAcModel mainAcModel, BlePresentImpl blePresent) {
        this.activity = activity;
        this.binding = binding;
        this.blePresent = blePresent;
        // Latitude, longitude and altitude are read from the RtkRecordUtil singleton rather than
        // from info, so they show whatever it holds when the update arrives.
        mainAcModel.getRtkDataLiveData().observe(activity, info -> {
            RtkRecordUtil record = RtkRecordUtil.getInstance();
            binding.tvRtkSolutionState.setText(info.quality);
            binding.tvRtkSatelliteNum.setText(info.numSV);
            binding.tvRtkLatAndLon.setText(record.getLatStr() + "," + record.getLonStr());
            binding.tvRtkAlt.setText(String.format(Locale.getDefault(), "%.3f m", record.getmAlt()));
            binding.tvRtkMoveDistance.setText(String.format(Locale.getDefault(), "%.3f m", info.wOffset));
        });
        // Each state supplies an image resource and a text colour for both the SIM and the RTCM
        // indicators.
        mainAcModel.getRtkViewDataInfoLiveData().observe(activity, state -> {
            setImage(binding.simSignal, state.getSimStateImage(), state.getSimStateColor());
            setImage(binding.rtcmStatus, state.getRtcmStateImage(), state.getRtcmStateColor());
        });
        binding.llAntennaSet.setOnClickListener(v -> show(new RtkAntennaSetDialog(), "RtkAntennaSetDialog"));
        binding.cmtRtkSetPoint.setOnClickListener(v -> show(new RtkFangyangDialog(), "RtkFangyangDialog"));
        binding.cmtRtkSetPosition.setOnClickListener(v -> {
            // While recording the position is locked for the recording; otherwise it is saved on its own.
            if (RtkRecordUtil.getInstance().setPosLock() == 0) {
                BaseApplication.toast(activity.getString(R.string.rtkSetPositionSuccess));
            } else {
                show(new RtkSetGpsWithoutRecordDialog(), "RtkSetGpsWithoutRecordDialog");
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        boolean useRtk = SharePreferenceUtils.getIsUseRtk();
        binding.getRoot().setVisibility(useRtk ? View.VISIBLE : View.GONE);
        // Returns early when RTK is off or the BLE link is already connected, so a connected
        // session is not scanned again on each resume.
        if (!useRtk || BaseApplication.context().getmBle().isConn()) {
            return;
        }
        if (blePresent.bleEnable()) {
            blePresent.startScan();
        } else if (!mAskedBleOpen) {
            mAskedBleOpen = true;
            blePresent.requestOpenBle(activity);
        }
    }

    private void show(DialogFragment dialog, String tag) {
        FragmentUtil.showDialogFragment(activity.getSupportFragmentManager(), dialog, tag);
    }

    /**
     * Expects the view to contain an ImageView with id compositeImageText_img. The image is set on
     * that child, while the colour goes to the composite view's text.
     */
    private static void setImage(CompositeImageText2 view, int image, int color) {
        ((ImageView) view.findViewById(R.id.compositeImageText_img)).setImageResource(image);
        view.setTextColor(color);
    }
}
