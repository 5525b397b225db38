/*
 * Binds the preview_main_videoview layout and exposes twelve children as final fields. Two of
 * those fields are bindings for nested layouts rather than views. Those two are found as plain
 * Views and passed to MainRtkContainBinding.bind and PreviewGasLayoutBinding.bind. Both inflate
 * paths end in bind, which checks every id in a fixed order before building the object. The root
 * must be a ConstraintLayout.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.MyVideoAddTextView;

/**
 * Final with a private constructor, so instances come only from the static factories below.
 */
public final class PreviewMainVideoviewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RelativeLayout flSurfaceContainer;
    @NonNull
    public final ImageView imgClock;
    @NonNull
    public final LinearLayout llRegisterContain;
    /**
     * This field and previewGasLayout hold binding objects, not views, so their children are
     * reached one level deeper, e.g. previewGasLayout.tvOxygen.
     */
    @NonNull
    public final MainRtkContainBinding llRtkStateContain;
    @NonNull
    public final MyVideoAddTextView myAddTextView;
    /**
     * Set from PreviewGasLayoutBinding.bind, which requires its root to be a LinearLayout
     * containing TextViews with the five ids it looks up.
     */
    @NonNull
    public final PreviewGasLayoutBinding previewGasLayout;
    @NonNull
    public final TextView tvBatteryAlarm;
    @NonNull
    public final TextView tvNoVideo;
    @NonNull
    public final TextView tvRange;
    @NonNull
    public final TextView tvRegisterRemind;
    @NonNull
    public final TextView tvTempAlarm;
    @NonNull
    public final TextView tvWifiLowRemind;

    /**
     * Parameter order matches the field order and the lookup order in bind; keep the three aligned
     * when adding a view.
     */
    private PreviewMainVideoviewBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RelativeLayout flSurfaceContainer,
                                        @NonNull ImageView imgClock,
                                        @NonNull LinearLayout llRegisterContain,
                                        @NonNull MainRtkContainBinding llRtkStateContain,
                                        @NonNull MyVideoAddTextView myAddTextView,
                                        @NonNull PreviewGasLayoutBinding previewGasLayout,
                                        @NonNull TextView tvBatteryAlarm, @NonNull TextView tvNoVideo,
                                        @NonNull TextView tvRange, @NonNull TextView tvRegisterRemind,
                                        @NonNull TextView tvTempAlarm, @NonNull TextView tvWifiLowRemind) {
        this.rootView = rootView;
        this.flSurfaceContainer = flSurfaceContainer;
        this.imgClock = imgClock;
        this.llRegisterContain = llRegisterContain;
        this.llRtkStateContain = llRtkStateContain;
        this.myAddTextView = myAddTextView;
        this.previewGasLayout = previewGasLayout;
        this.tvBatteryAlarm = tvBatteryAlarm;
        this.tvNoVideo = tvNoVideo;
        this.tvRange = tvRange;
        this.tvRegisterRemind = tvRegisterRemind;
        this.tvTempAlarm = tvTempAlarm;
        this.tvWifiLowRemind = tvWifiLowRemind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource.
     *
     * @param inflater The layout inflater used to inflate the view.
     */
    @NonNull
    public static PreviewMainVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-derived LayoutParams and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws {@link NullPointerException} if {@code parent} is {@code null} and {@code attachToParent} is {@code true}.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @param parent   Optional view to be the parent of the generated hierarchy.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent view. If false, {@code parent} is only used to create the correct subclass of LayoutParams for the root view in the XML.
     */
    @NonNull
    public static PreviewMainVideoviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the attach is done by addView below, so bind always receives
        // the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.preview_main_videoview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so on a missing view the root is already inside parent when
        // the exception is thrown.
        return bind(root);
    }

    /**
     * Bind an already inflated view hierarchy. Throws {@link NullPointerException} if a required view is missing.
     *
     * @param rootView rootView of the inflated view hierarchy.
     */
    @NonNull
    public static PreviewMainVideoviewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        missingId:
        {
            id = R.id.fl_surfaceContainer;
            RelativeLayout flSurfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (flSurfaceContainer == null) {
                break missingId;
            }

            id = R.id.imgClock;
            ImageView imgClock = ViewBindings.findChildViewById(rootView, id);
            if (imgClock == null) {
                break missingId;
            }

            id = R.id.llRegisterContain;
            LinearLayout llRegisterContain = ViewBindings.findChildViewById(rootView, id);
            if (llRegisterContain == null) {
                break missingId;
            }

            // Looked up as a plain View and handed to MainRtkContainBinding.bind; what happens if
            // that nested bind fails is decided by that class.
            id = R.id.llRtkStateContain;
            View llRtkStateContain = ViewBindings.findChildViewById(rootView, id);
            if (llRtkStateContain == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups here, so a failure inside it
            // surfaces before any later id in this method is checked.
            MainRtkContainBinding binding_llRtkStateContain = MainRtkContainBinding.bind(llRtkStateContain);

            id = R.id.myAddTextView;
            MyVideoAddTextView myAddTextView = ViewBindings.findChildViewById(rootView, id);
            if (myAddTextView == null) {
                break missingId;
            }

            // If this root is found but one of its inner views is missing, the nested
            // PreviewGasLayoutBinding.bind throws with the inner id, e.g. tv_oxygen, not
            // preview_gas_layout.
            id = R.id.preview_gas_layout;
            View previewGasLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewGasLayout == null) {
                break missingId;
            }
            PreviewGasLayoutBinding binding_previewGasLayout = PreviewGasLayoutBinding.bind(previewGasLayout);

            id = R.id.tvBatteryAlarm;
            TextView tvBatteryAlarm = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryAlarm == null) {
                break missingId;
            }

            id = R.id.tv_noVideo;
            TextView tvNoVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvNoVideo == null) {
                break missingId;
            }

            id = R.id.tv_range;
            TextView tvRange = ViewBindings.findChildViewById(rootView, id);
            if (tvRange == null) {
                break missingId;
            }

            id = R.id.tvRegisterRemind;
            TextView tvRegisterRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterRemind == null) {
                break missingId;
            }

            id = R.id.tvTempAlarm;
            TextView tvTempAlarm = ViewBindings.findChildViewById(rootView, id);
            if (tvTempAlarm == null) {
                break missingId;
            }

            id = R.id.tvWifiLowRemind;
            TextView tvWifiLowRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiLowRemind == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after every lookup and nested bind succeeds; a
            // root of another type fails with a ClassCastException instead of the missing-view
            // error.
            return new PreviewMainVideoviewBinding((ConstraintLayout) rootView, flSurfaceContainer,
                    imgClock, llRegisterContain, binding_llRtkStateContain, myAddTextView,
                    binding_previewGasLayout, tvBatteryAlarm, tvNoVideo, tvRange, tvRegisterRemind,
                    tvTempAlarm, tvWifiLowRemind);
        }
        // Resolves the failed id to its full package:type/entry resource name through the root's
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, which keeps its NonNull return contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
