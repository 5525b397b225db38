/*
 * Binds the peek5_main_tiaoshi layout's root LinearLayout and twenty named descendant views into
 * one object of final fields, so callers can reach each view without doing their own lookups.
 * Either inflate overload creates the layout and hands its root to bind. bind looks up each id
 * beneath that root in a fixed order and calls the private constructor only when every view is
 * present. A caller therefore gets either a binding whose fields are all non-null or a
 * NullPointerException naming the first absent id, and getRoot returns the same root view that
 * bind received.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so a
 * binding keeps the exact view objects it found at bind time even if the hierarchy is rebuilt
 * later.
 */
public final class Peek5MainTiaoshiBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public field below, this is set once from its matching R.id lookup in bind. It is
     * never null after construction, because bind throws before constructing if any lookup fails.
     */
    @NonNull
    public final EditText edtLightMinSet;

    @NonNull
    public final LinearLayout llMoveSpeedTestContain;

    @NonNull
    public final SeekBar sbMoveSpeedTest;

    @NonNull
    public final Switch swBiaoding;

    @NonNull
    public final Switch swTiaoShi;

    @NonNull
    public final TextView tv2BtnFatigued;

    @NonNull
    public final TextView tv2BtnUpdateBackBoard;

    @NonNull
    public final TextView tv2BtnUpdateLightBoard;

    @NonNull
    public final TextView tv2BtnUpdateMainBoard;

    @NonNull
    public final TextView tv2btnBdCenter;

    @NonNull
    public final TextView tv2btnBdDown;

    @NonNull
    public final TextView tv2btnBdLeft;

    @NonNull
    public final TextView tv2btnBdRight;

    @NonNull
    public final TextView tv2btnBdUp;

    @NonNull
    public final TextView tv2btnFogTimeSet;

    @NonNull
    public final TextView tv2btnSetMinLight;

    @NonNull
    public final TextView tvDebugInfo;

    @NonNull
    public final TextView tvDebugTestState;

    @NonNull
    public final TextView tvMoveSpeedTestNum;

    @NonNull
    public final TextView tvZoomNum;

    private Peek5MainTiaoshiBinding(@NonNull LinearLayout rootView,
            @NonNull EditText edtLightMinSet, @NonNull LinearLayout llMoveSpeedTestContain,
            @NonNull SeekBar sbMoveSpeedTest, @NonNull Switch swBiaoding, @NonNull Switch swTiaoShi,
            @NonNull TextView tv2BtnFatigued, @NonNull TextView tv2BtnUpdateBackBoard,
            @NonNull TextView tv2BtnUpdateLightBoard, @NonNull TextView tv2BtnUpdateMainBoard,
            @NonNull TextView tv2btnBdCenter, @NonNull TextView tv2btnBdDown,
            @NonNull TextView tv2btnBdLeft, @NonNull TextView tv2btnBdRight,
            @NonNull TextView tv2btnBdUp, @NonNull TextView tv2btnFogTimeSet,
            @NonNull TextView tv2btnSetMinLight, @NonNull TextView tvDebugInfo,
            @NonNull TextView tvDebugTestState, @NonNull TextView tvMoveSpeedTestNum,
            @NonNull TextView tvZoomNum) {
        this.rootView = rootView;
        this.edtLightMinSet = edtLightMinSet;
        this.llMoveSpeedTestContain = llMoveSpeedTestContain;
        this.sbMoveSpeedTest = sbMoveSpeedTest;
        this.swBiaoding = swBiaoding;
        this.swTiaoShi = swTiaoShi;
        this.tv2BtnFatigued = tv2BtnFatigued;
        this.tv2BtnUpdateBackBoard = tv2BtnUpdateBackBoard;
        this.tv2BtnUpdateLightBoard = tv2BtnUpdateLightBoard;
        this.tv2BtnUpdateMainBoard = tv2BtnUpdateMainBoard;
        this.tv2btnBdCenter = tv2btnBdCenter;
        this.tv2btnBdDown = tv2btnBdDown;
        this.tv2btnBdLeft = tv2btnBdLeft;
        this.tv2btnBdRight = tv2btnBdRight;
        this.tv2btnBdUp = tv2btnBdUp;
        this.tv2btnFogTimeSet = tv2btnFogTimeSet;
        this.tv2btnSetMinLight = tv2btnSetMinLight;
        this.tvDebugInfo = tvDebugInfo;
        this.tvDebugTestState = tvDebugTestState;
        this.tvMoveSpeedTestNum = tvMoveSpeedTestNum;
        this.tvZoomNum = tvZoomNum;
    }

    /**
     * Returns the view that bind was given, cast to LinearLayout, not a child of it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. With no parent, the root's layout_
     * attributes produce no LayoutParams, so whoever adds this root to a container must supply
     * them.
     */
    @NonNull
    public static Peek5MainTiaoshiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Here the parent is used only so that LayoutInflater can build the root's LayoutParams;
     * attaching is done separately below.
     */
    @NonNull
    public static Peek5MainTiaoshiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout root. With true, LayoutInflater
        // returns the parent instead, and bind would then search and cast the parent rather than
        // this layout.
        View root = inflater.inflate(R.layout.peek5_main_tiaoshi, parent, false);
        // Adding the root by hand gives the same attached result. A true flag with a null parent
        // fails on this call with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere, as long as its descendants carry these ids. For
     * example, if edtLightMinSet is found but llMoveSpeedTestContain is not, id still holds
     * R.id.llMoveSpeedTestContain at the break, and sbMoveSpeedTest and the later ids are never
     * looked up.
     */
    @NonNull
    public static Peek5MainTiaoshiBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported after the block.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path.
        // Because id is assigned before each lookup, it names the view that was being searched for
        // when the break happens.
        missingId: {
            id = R.id.edtLightMinSet;
            // findChildViewById searches below rootView, not rootView itself, so none of these ids
            // can match the root.
            EditText edtLightMinSet = ViewBindings.findChildViewById(rootView, id);
            if (edtLightMinSet == null) {
                break missingId;
            }

            id = R.id.llMoveSpeedTestContain;
            LinearLayout llMoveSpeedTestContain = ViewBindings.findChildViewById(rootView, id);
            if (llMoveSpeedTestContain == null) {
                break missingId;
            }

            id = R.id.sbMoveSpeedTest;
            SeekBar sbMoveSpeedTest = ViewBindings.findChildViewById(rootView, id);
            if (sbMoveSpeedTest == null) {
                break missingId;
            }

            id = R.id.swBiaoding;
            Switch swBiaoding = ViewBindings.findChildViewById(rootView, id);
            if (swBiaoding == null) {
                break missingId;
            }

            id = R.id.swTiaoShi;
            Switch swTiaoShi = ViewBindings.findChildViewById(rootView, id);
            if (swTiaoShi == null) {
                break missingId;
            }

            id = R.id.tv2BtnFatigued;
            TextView tv2BtnFatigued = ViewBindings.findChildViewById(rootView, id);
            if (tv2BtnFatigued == null) {
                break missingId;
            }

            id = R.id.tv2BtnUpdateBackBoard;
            TextView tv2BtnUpdateBackBoard = ViewBindings.findChildViewById(rootView, id);
            if (tv2BtnUpdateBackBoard == null) {
                break missingId;
            }

            id = R.id.tv2BtnUpdateLightBoard;
            TextView tv2BtnUpdateLightBoard = ViewBindings.findChildViewById(rootView, id);
            if (tv2BtnUpdateLightBoard == null) {
                break missingId;
            }

            id = R.id.tv2BtnUpdateMainBoard;
            TextView tv2BtnUpdateMainBoard = ViewBindings.findChildViewById(rootView, id);
            if (tv2BtnUpdateMainBoard == null) {
                break missingId;
            }

            id = R.id.tv2btnBdCenter;
            TextView tv2btnBdCenter = ViewBindings.findChildViewById(rootView, id);
            if (tv2btnBdCenter == null) {
                break missingId;
            }

            id = R.id.tv2btnBdDown;
            TextView tv2btnBdDown = ViewBindings.findChildViewById(rootView, id);
            if (tv2btnBdDown == null) {
                break missingId;
            }

            id = R.id.tv2btnBdLeft;
            TextView tv2btnBdLeft = ViewBindings.findChildViewById(rootView, id);
            if (tv2btnBdLeft == null) {
                break missingId;
            }

            id = R.id.tv2btnBdRight;
            TextView tv2btnBdRight = ViewBindings.findChildViewById(rootView, id);
            if (tv2btnBdRight == null) {
                break missingId;
            }

            id = R.id.tv2btnBdUp;
            TextView tv2btnBdUp = ViewBindings.findChildViewById(rootView, id);
            if (tv2btnBdUp == null) {
                break missingId;
            }

            id = R.id.tv2btnFogTimeSet;
            TextView tv2btnFogTimeSet = ViewBindings.findChildViewById(rootView, id);
            if (tv2btnFogTimeSet == null) {
                break missingId;
            }

            id = R.id.tv2btnSetMinLight;
            TextView tv2btnSetMinLight = ViewBindings.findChildViewById(rootView, id);
            if (tv2btnSetMinLight == null) {
                break missingId;
            }

            id = R.id.tvDebugInfo;
            TextView tvDebugInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDebugInfo == null) {
                break missingId;
            }

            id = R.id.tvDebugTestState;
            TextView tvDebugTestState = ViewBindings.findChildViewById(rootView, id);
            if (tvDebugTestState == null) {
                break missingId;
            }

            id = R.id.tvMoveSpeedTestNum;
            TextView tvMoveSpeedTestNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMoveSpeedTestNum == null) {
                break missingId;
            }

            id = R.id.tvZoomNum;
            TextView tvZoomNum = ViewBindings.findChildViewById(rootView, id);
            if (tvZoomNum == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded, so a root that is not a
            // LinearLayout throws ClassCastException here instead of the missing-view error.
            return new Peek5MainTiaoshiBinding((LinearLayout) rootView, edtLightMinSet,
                    llMoveSpeedTestContain, sbMoveSpeedTest, swBiaoding, swTiaoShi, tv2BtnFatigued,
                    tv2BtnUpdateBackBoard, tv2BtnUpdateLightBoard, tv2BtnUpdateMainBoard,
                    tv2btnBdCenter, tv2btnBdDown, tv2btnBdLeft, tv2btnBdRight, tv2btnBdUp,
                    tv2btnFogTimeSet, tv2btnSetMinLight, tvDebugInfo, tvDebugTestState,
                    tvMoveSpeedTestNum, tvZoomNum);
        }
        // getResourceName turns the numeric id into its full resource name. If the last lookup
        // failed, for instance, the message ends in id/tvZoomNum.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is what identifies the missing view, since the exception type is the plain
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
