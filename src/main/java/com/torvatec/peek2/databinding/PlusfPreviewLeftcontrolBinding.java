/*
 * Wraps the view tree of R.layout.plusf_preview_leftcontrol, rooted in a LinearLayout, and exposes
 * final typed references to twelve child views plus one nested binding. inflate builds the tree
 * and passes its root to bind. bind looks up thirteen IDs in a fixed order. For plusf_ranging_view
 * it wraps the found subtree with PlusfRangingViewBinding.bind instead of keeping the raw view.
 * Any missing ID ends the lookups and becomes a NullPointerException naming it, so a returned
 * instance never has a null field.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class PlusfPreviewLeftcontrolBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind casts the given view to LinearLayout, so
     * any other root type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView Records;

    @NonNull
    public final TextView batteryDevice;

    @NonNull
    public final TextView batteryTerminal;

    @NonNull
    public final ImageView img2btnCapture;

    @NonNull
    public final ImageView lightingSet;

    @NonNull
    public final LinearLayout llFogBg;

    /**
     * Holds a binding for the nested subtree, not the subtree view itself. That view is reachable
     * through plusfRangingView.getRoot().
     */
    @NonNull
    public final PlusfRangingViewBinding plusfRangingView;

    @NonNull
    public final ImageView previewClearFog;

    @NonNull
    public final ImageView previewCloseApp;

    @NonNull
    public final ImageView previewPicture;

    @NonNull
    public final ImageView previewSetting;

    @NonNull
    public final ImageView rangingComposite;

    @NonNull
    public final TextView tvClearFog;

    /**
     * Private, so instances come only from bind after every reference has been found.
     */
    private PlusfPreviewLeftcontrolBinding(@NonNull LinearLayout rootView, @NonNull ImageView Records,
            @NonNull TextView batteryDevice, @NonNull TextView batteryTerminal, @NonNull ImageView img2btnCapture,
            @NonNull ImageView lightingSet, @NonNull LinearLayout llFogBg,
            @NonNull PlusfRangingViewBinding plusfRangingView, @NonNull ImageView previewClearFog,
            @NonNull ImageView previewCloseApp, @NonNull ImageView previewPicture, @NonNull ImageView previewSetting,
            @NonNull ImageView rangingComposite, @NonNull TextView tvClearFog) {
        this.rootView = rootView;
        this.Records = Records;
        this.batteryDevice = batteryDevice;
        this.batteryTerminal = batteryTerminal;
        this.img2btnCapture = img2btnCapture;
        this.lightingSet = lightingSet;
        this.llFogBg = llFogBg;
        this.plusfRangingView = plusfRangingView;
        this.previewClearFog = previewClearFog;
        this.previewCloseApp = previewCloseApp;
        this.previewPicture = previewPicture;
        this.previewSetting = previewSetting;
        this.rangingComposite = rangingComposite;
        this.tvClearFog = tvClearFog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlusfPreviewLeftcontrolBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's XML layout params are ignored and the result is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since the root is added through
     * parent.addView.
     */
    @NonNull
    public static PlusfPreviewLeftcontrolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so root is this layout's root, not the parent. Adding
        // to the parent is a separate step below.
        View root = inflater.inflate(R.layout.plusf_preview_leftcontrol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlusfPreviewLeftcontrolBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        // The checks run in field order, and id always holds the ID being tried. If Records and
        // battery_device are found but battery_terminal is missing, the break leaves id as
        // R.id.battery_terminal for the message.
        missingId: {
            id = R.id.Records;
            // Assigning to ImageView requires the found view to be an ImageView; a view of another
            // class here raises ClassCastException.
            ImageView Records = ViewBindings.findChildViewById(rootView, id);
            if (Records == null) {
                break missingId;
            }

            id = R.id.battery_device;
            TextView batteryDevice = ViewBindings.findChildViewById(rootView, id);
            if (batteryDevice == null) {
                break missingId;
            }

            id = R.id.battery_terminal;
            TextView batteryTerminal = ViewBindings.findChildViewById(rootView, id);
            if (batteryTerminal == null) {
                break missingId;
            }

            id = R.id.img2btnCapture;
            ImageView img2btnCapture = ViewBindings.findChildViewById(rootView, id);
            if (img2btnCapture == null) {
                break missingId;
            }

            id = R.id.lightingSet;
            ImageView lightingSet = ViewBindings.findChildViewById(rootView, id);
            if (lightingSet == null) {
                break missingId;
            }

            id = R.id.llFogBg;
            LinearLayout llFogBg = ViewBindings.findChildViewById(rootView, id);
            if (llFogBg == null) {
                break missingId;
            }

            id = R.id.plusf_ranging_view;
            // Looked up as a plain View because only this ID is checked here. The views inside it
            // are checked by the nested bind below.
            View plusfRangingView = ViewBindings.findChildViewById(rootView, id);
            if (plusfRangingView == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException if ranging_ji_cm or ranging_ji_m
            // is missing. This happens before the remaining outer IDs are checked, so a tree
            // missing both an inner view and preview_clearFog reports the inner one.
            PlusfRangingViewBinding binding_plusfRangingView = PlusfRangingViewBinding.bind(plusfRangingView);

            id = R.id.preview_clearFog;
            ImageView previewClearFog = ViewBindings.findChildViewById(rootView, id);
            if (previewClearFog == null) {
                break missingId;
            }

            id = R.id.preview_closeApp;
            ImageView previewCloseApp = ViewBindings.findChildViewById(rootView, id);
            if (previewCloseApp == null) {
                break missingId;
            }

            id = R.id.preview_picture;
            ImageView previewPicture = ViewBindings.findChildViewById(rootView, id);
            if (previewPicture == null) {
                break missingId;
            }

            id = R.id.preview_setting;
            ImageView previewSetting = ViewBindings.findChildViewById(rootView, id);
            if (previewSetting == null) {
                break missingId;
            }

            id = R.id.rangingComposite;
            ImageView rangingComposite = ViewBindings.findChildViewById(rootView, id);
            if (rangingComposite == null) {
                break missingId;
            }

            id = R.id.tv_clearFog;
            TextView tvClearFog = ViewBindings.findChildViewById(rootView, id);
            if (tvClearFog == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed. The nested binding, not the raw
            // view, is passed for plusfRangingView.
            return new PlusfPreviewLeftcontrolBinding((LinearLayout) rootView, Records, batteryDevice, batteryTerminal,
                    img2btnCapture, lightingSet, llFogBg, binding_plusfRangingView, previewClearFog, previewCloseApp,
                    previewPicture, previewSetting, rangingComposite, tvClearFog);
        }
        // Resolves the numeric ID to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
