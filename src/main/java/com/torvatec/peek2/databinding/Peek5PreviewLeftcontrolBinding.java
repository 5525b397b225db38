/*
 * Binds the peek5_preview_leftcontrol layout into final fields: eleven descendants found by id,
 * plus one more field that is the LinearLayout root itself. The inflate overloads create the
 * layout without attaching it, add it to the parent only when asked, and pass the root to bind.
 * bind checks each id under the root before the private constructor runs. The views at the
 * cpvCamControl and sbZoomControl ids must be ControlPanelView and Vertical_seekbar instances, or
 * the typed assignment in bind throws ClassCastException.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.ControlPanelView;
import com.torvatec.peek2.view.view.Vertical_seekbar;

public final class Peek5PreviewLeftcontrolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ControlPanelView cpvCamControl;

    @NonNull
    public final FrameLayout flTiaoshiContain;

    @NonNull
    public final ImageView img2btnCapture;

    @NonNull
    public final ImageView img2btnRecord;

    @NonNull
    public final ImageView imgFocuseAdd;

    @NonNull
    public final ImageView imgFocuseSub;

    @NonNull
    public final LinearLayout llFocuseContain;

    /**
     * Refers to the same object as rootView. bind takes it from the root instead of looking it up
     * by id.
     */
    @NonNull
    public final LinearLayout llMainLeftMenuContain1;

    @NonNull
    public final LinearLayout llZoomContain;

    @NonNull
    public final ImageView previewExtend;

    @NonNull
    public final Vertical_seekbar sbZoomControl;

    @NonNull
    public final TextView tvPeekTiaoshi;

    /**
     * Receives the root twice, as rootView and as llMainLeftMenuContain1; bind passes the same
     * object for both.
     */
    private Peek5PreviewLeftcontrolBinding(@NonNull LinearLayout rootView,
            @NonNull ControlPanelView cpvCamControl, @NonNull FrameLayout flTiaoshiContain,
            @NonNull ImageView img2btnCapture, @NonNull ImageView img2btnRecord,
            @NonNull ImageView imgFocuseAdd, @NonNull ImageView imgFocuseSub,
            @NonNull LinearLayout llFocuseContain, @NonNull LinearLayout llMainLeftMenuContain1,
            @NonNull LinearLayout llZoomContain, @NonNull ImageView previewExtend,
            @NonNull Vertical_seekbar sbZoomControl, @NonNull TextView tvPeekTiaoshi) {
        this.rootView = rootView;
        this.cpvCamControl = cpvCamControl;
        this.flTiaoshiContain = flTiaoshiContain;
        this.img2btnCapture = img2btnCapture;
        this.img2btnRecord = img2btnRecord;
        this.imgFocuseAdd = imgFocuseAdd;
        this.imgFocuseSub = imgFocuseSub;
        this.llFocuseContain = llFocuseContain;
        this.llMainLeftMenuContain1 = llMainLeftMenuContain1;
        this.llZoomContain = llZoomContain;
        this.previewExtend = previewExtend;
        this.sbZoomControl = sbZoomControl;
        this.tvPeekTiaoshi = tvPeekTiaoshi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no LayoutParams from a container.
     */
    @NonNull
    public static Peek5PreviewLeftcontrolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Peek5PreviewLeftcontrolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays false here so that bind receives the layout root rather than the parent.
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.peek5_preview_leftcontrol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The eleven ids are checked in field order. A layout that lacks imgFocuseSub, for instance,
     * resolves cpvCamControl through imgFocuseAdd and then breaks with id set to
     * R.id.imgFocuseSub.
     */
    @NonNull
    public static Peek5PreviewLeftcontrolBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported after the block.
        int id;
        missingId: {
            id = R.id.cpvCamControl;
            ControlPanelView cpvCamControl = ViewBindings.findChildViewById(rootView, id);
            if (cpvCamControl == null) {
                break missingId;
            }

            id = R.id.flTiaoshiContain;
            FrameLayout flTiaoshiContain = ViewBindings.findChildViewById(rootView, id);
            if (flTiaoshiContain == null) {
                break missingId;
            }

            id = R.id.img2btnCapture;
            ImageView img2btnCapture = ViewBindings.findChildViewById(rootView, id);
            if (img2btnCapture == null) {
                break missingId;
            }

            id = R.id.img2btnRecord;
            ImageView img2btnRecord = ViewBindings.findChildViewById(rootView, id);
            if (img2btnRecord == null) {
                break missingId;
            }

            id = R.id.imgFocuseAdd;
            ImageView imgFocuseAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgFocuseAdd == null) {
                break missingId;
            }

            id = R.id.imgFocuseSub;
            ImageView imgFocuseSub = ViewBindings.findChildViewById(rootView, id);
            if (imgFocuseSub == null) {
                break missingId;
            }

            id = R.id.llFocuseContain;
            LinearLayout llFocuseContain = ViewBindings.findChildViewById(rootView, id);
            if (llFocuseContain == null) {
                break missingId;
            }

            // findChildViewById only searches below rootView, so the root's own id cannot be found
            // that way and the field is taken straight from the root. This cast runs before
            // llZoomContain and the later ids are checked, so a root that is not a LinearLayout
            // throws ClassCastException even when later views are also missing.
            LinearLayout llMainLeftMenuContain1 = (LinearLayout) rootView;

            id = R.id.llZoomContain;
            LinearLayout llZoomContain = ViewBindings.findChildViewById(rootView, id);
            if (llZoomContain == null) {
                break missingId;
            }

            id = R.id.previewExtend;
            ImageView previewExtend = ViewBindings.findChildViewById(rootView, id);
            if (previewExtend == null) {
                break missingId;
            }

            id = R.id.sbZoomControl;
            Vertical_seekbar sbZoomControl = ViewBindings.findChildViewById(rootView, id);
            if (sbZoomControl == null) {
                break missingId;
            }

            id = R.id.tvPeekTiaoshi;
            TextView tvPeekTiaoshi = ViewBindings.findChildViewById(rootView, id);
            if (tvPeekTiaoshi == null) {
                break missingId;
            }

            // Runs only after all eleven lookups have returned non-null.
            return new Peek5PreviewLeftcontrolBinding((LinearLayout) rootView, cpvCamControl,
                    flTiaoshiContain, img2btnCapture, img2btnRecord, imgFocuseAdd, imgFocuseSub,
                    llFocuseContain, llMainLeftMenuContain1, llZoomContain, previewExtend,
                    sbZoomControl, tvPeekTiaoshi);
        }
        // id still holds the last id assigned, which is the lookup that failed; the root
        // assignment above never changes it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
