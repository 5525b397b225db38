/*
 * Wraps the view tree of R.layout.plusf_preview_movecontrol, rooted in a ConstraintLayout, and
 * exposes final typed references to fifteen child views and one nested PlusfFocuseViewBinding.
 * inflate builds the tree and passes its root to bind, which resolves sixteen IDs in a fixed
 * order. The plusf_focuse_view subtree is handed to PlusfFocuseViewBinding.bind so its two
 * children are checked too. Any missing ID ends the lookups with a NullPointerException naming it,
 * so a returned instance has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class PlusfPreviewMovecontrolBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind casts the view it is given to
     * ConstraintLayout, so another root type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgMoveSpeed;

    @NonNull
    public final LinearLayout llAirPressure;

    @NonNull
    public final LinearLayout moveDown;

    /**
     * A LinearLayout holding the move-speed views, separate from the ImageView in imgMoveSpeed and
     * the TextView in tvMoveSpeed. Each field is looked up by its own ID.
     */
    @NonNull
    public final LinearLayout moveSpeed;

    @NonNull
    public final LinearLayout moveUp;

    @NonNull
    public final ImageView plusfBtnFocuse;

    /**
     * Holds a binding for the included subtree rather than the subtree view. Its root is
     * plusfFocuseView.getRoot() and its children are focuse1Add and focuse1Sub.
     */
    @NonNull
    public final PlusfFocuseViewBinding plusfFocuseView;

    @NonNull
    public final ImageView plusfNsp3ctDebug;

    @NonNull
    public final ImageView pressureGauge;

    @NonNull
    public final LinearLayout previewReports;

    @NonNull
    public final ImageView resetFirstPlace;

    @NonNull
    public final TextView tvAirPressure;

    @NonNull
    public final TextView tvMoveSpeed;

    @NonNull
    public final ImageView zoom1Add;

    @NonNull
    public final ImageView zoom1Rest;

    @NonNull
    public final ImageView zoom1Sub;

    /**
     * Private, so the only way to obtain an instance is through bind, after every argument has
     * been found.
     */
    private PlusfPreviewMovecontrolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMoveSpeed,
            @NonNull LinearLayout llAirPressure, @NonNull LinearLayout moveDown, @NonNull LinearLayout moveSpeed,
            @NonNull LinearLayout moveUp, @NonNull ImageView plusfBtnFocuse,
            @NonNull PlusfFocuseViewBinding plusfFocuseView, @NonNull ImageView plusfNsp3ctDebug,
            @NonNull ImageView pressureGauge, @NonNull LinearLayout previewReports,
            @NonNull ImageView resetFirstPlace, @NonNull TextView tvAirPressure, @NonNull TextView tvMoveSpeed,
            @NonNull ImageView zoom1Add, @NonNull ImageView zoom1Rest, @NonNull ImageView zoom1Sub) {
        this.rootView = rootView;
        this.imgMoveSpeed = imgMoveSpeed;
        this.llAirPressure = llAirPressure;
        this.moveDown = moveDown;
        this.moveSpeed = moveSpeed;
        this.moveUp = moveUp;
        this.plusfBtnFocuse = plusfBtnFocuse;
        this.plusfFocuseView = plusfFocuseView;
        this.plusfNsp3ctDebug = plusfNsp3ctDebug;
        this.pressureGauge = pressureGauge;
        this.previewReports = previewReports;
        this.resetFirstPlace = resetFirstPlace;
        this.tvAirPressure = tvAirPressure;
        this.tvMoveSpeed = tvMoveSpeed;
        this.zoom1Add = zoom1Add;
        this.zoom1Rest = zoom1Rest;
        this.zoom1Sub = zoom1Sub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlusfPreviewMovecontrolBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the XML layout params of the root are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the root is added with parent.addView.
     */
    @NonNull
    public static PlusfPreviewMovecontrolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even with a parent so that root is this layout's own root. The
        // parent only provides layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.plusf_preview_movecontrol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlusfPreviewMovecontrolBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        // id is set before each search, so after a break it names the view that failed. For
        // example, with imgMoveSpeed found and ll_air_pressure missing, id is
        // R.id.ll_air_pressure.
        missingId: {
            id = R.id.imgMoveSpeed;
            ImageView imgMoveSpeed = ViewBindings.findChildViewById(rootView, id);
            if (imgMoveSpeed == null) {
                break missingId;
            }

            id = R.id.ll_air_pressure;
            // The declared type is part of the check. A view with this ID that is not a
            // LinearLayout causes ClassCastException, not the missing-view message.
            LinearLayout llAirPressure = ViewBindings.findChildViewById(rootView, id);
            if (llAirPressure == null) {
                break missingId;
            }

            id = R.id.moveDown;
            LinearLayout moveDown = ViewBindings.findChildViewById(rootView, id);
            if (moveDown == null) {
                break missingId;
            }

            id = R.id.moveSpeed;
            LinearLayout moveSpeed = ViewBindings.findChildViewById(rootView, id);
            if (moveSpeed == null) {
                break missingId;
            }

            id = R.id.moveUp;
            LinearLayout moveUp = ViewBindings.findChildViewById(rootView, id);
            if (moveUp == null) {
                break missingId;
            }

            id = R.id.plusf_btn_focuse;
            ImageView plusfBtnFocuse = ViewBindings.findChildViewById(rootView, id);
            if (plusfBtnFocuse == null) {
                break missingId;
            }

            id = R.id.plusf_focuse_view;
            // Only the presence of the included root is checked here. Its children are checked by
            // the nested bind below.
            View plusfFocuseView = ViewBindings.findChildViewById(rootView, id);
            if (plusfFocuseView == null) {
                break missingId;
            }
            // PlusfFocuseViewBinding.bind throws its own NullPointerException if focuse1_add or
            // focuse1_sub is missing. That happens before the outer IDs from plusf_nsp3ct_debug
            // onward are checked, so an inner miss is reported ahead of a later outer one.
            PlusfFocuseViewBinding binding_plusfFocuseView = PlusfFocuseViewBinding.bind(plusfFocuseView);

            id = R.id.plusf_nsp3ct_debug;
            ImageView plusfNsp3ctDebug = ViewBindings.findChildViewById(rootView, id);
            if (plusfNsp3ctDebug == null) {
                break missingId;
            }

            id = R.id.pressure_gauge;
            ImageView pressureGauge = ViewBindings.findChildViewById(rootView, id);
            if (pressureGauge == null) {
                break missingId;
            }

            id = R.id.previewReports;
            LinearLayout previewReports = ViewBindings.findChildViewById(rootView, id);
            if (previewReports == null) {
                break missingId;
            }

            id = R.id.resetFirstPlace;
            ImageView resetFirstPlace = ViewBindings.findChildViewById(rootView, id);
            if (resetFirstPlace == null) {
                break missingId;
            }

            id = R.id.tv_air_pressure;
            TextView tvAirPressure = ViewBindings.findChildViewById(rootView, id);
            if (tvAirPressure == null) {
                break missingId;
            }

            id = R.id.tvMoveSpeed;
            TextView tvMoveSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvMoveSpeed == null) {
                break missingId;
            }

            id = R.id.zoom1_add;
            ImageView zoom1Add = ViewBindings.findChildViewById(rootView, id);
            if (zoom1Add == null) {
                break missingId;
            }

            id = R.id.zoom1_rest;
            ImageView zoom1Rest = ViewBindings.findChildViewById(rootView, id);
            if (zoom1Rest == null) {
                break missingId;
            }

            id = R.id.zoom1_sub;
            ImageView zoom1Sub = ViewBindings.findChildViewById(rootView, id);
            if (zoom1Sub == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed. The nested binding is passed in
            // place of the raw plusf_focuse_view view.
            return new PlusfPreviewMovecontrolBinding((ConstraintLayout) rootView, imgMoveSpeed, llAirPressure,
                    moveDown, moveSpeed, moveUp, plusfBtnFocuse, binding_plusfFocuseView, plusfNsp3ctDebug,
                    pressureGauge, previewReports, resetFirstPlace, tvAirPressure, tvMoveSpeed, zoom1Add, zoom1Rest,
                    zoom1Sub);
        }
        // Converts the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
