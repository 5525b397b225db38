/*
 * Binds the peek5_preview_movecontrol layout into final fields: seven descendants found by id,
 * plus llMainRightMenuContain1, which is the LinearLayout root itself. The inflate overloads
 * create the layout, optionally add it to a parent, and pass the root to bind. bind resolves a
 * ControlPanelView, five ImageViews and a nested LinearLayout before constructing, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.ControlPanelView;

public final class Peek5PreviewMovecontrolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ControlPanelView cpvDevMoveControl;

    @NonNull
    public final ImageView img2BtnLight;

    /**
     * Same object as rootView; it is not a separate container.
     */
    @NonNull
    public final LinearLayout llMainRightMenuContain1;

    @NonNull
    public final ImageView peek5MoveDown;

    @NonNull
    public final ImageView peek5MoveUp;

    /**
     * A LinearLayout nested below the root and found by id, unlike llMainRightMenuContain1, which
     * is the root.
     */
    @NonNull
    public final LinearLayout previewMoveContainer;

    @NonNull
    public final ImageView ranging;

    @NonNull
    public final ImageView resetFirstPlace;

    /**
     * bind passes the root both as rootView and as llMainRightMenuContain1.
     */
    private Peek5PreviewMovecontrolBinding(@NonNull LinearLayout rootView,
            @NonNull ControlPanelView cpvDevMoveControl, @NonNull ImageView img2BtnLight,
            @NonNull LinearLayout llMainRightMenuContain1, @NonNull ImageView peek5MoveDown,
            @NonNull ImageView peek5MoveUp, @NonNull LinearLayout previewMoveContainer,
            @NonNull ImageView ranging, @NonNull ImageView resetFirstPlace) {
        this.rootView = rootView;
        this.cpvDevMoveControl = cpvDevMoveControl;
        this.img2BtnLight = img2BtnLight;
        this.llMainRightMenuContain1 = llMainRightMenuContain1;
        this.peek5MoveDown = peek5MoveDown;
        this.peek5MoveUp = peek5MoveUp;
        this.previewMoveContainer = previewMoveContainer;
        this.ranging = ranging;
        this.resetFirstPlace = resetFirstPlace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Peek5PreviewMovecontrolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static Peek5PreviewMovecontrolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept false so the returned view is the layout root, which bind then casts
        // to LinearLayout.
        View root = inflater.inflate(R.layout.peek5_preview_movecontrol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from cpvDevMoveControl through resetFirstPlace. If ranging is absent, for
     * example, the first five lookups succeed, id is left at R.id.ranging, and resetFirstPlace is
     * never looked up.
     */
    @NonNull
    public static Peek5PreviewMovecontrolBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported after the block.
        int id;
        missingId: {
            id = R.id.cpvDevMoveControl;
            ControlPanelView cpvDevMoveControl = ViewBindings.findChildViewById(rootView, id);
            if (cpvDevMoveControl == null) {
                break missingId;
            }

            id = R.id.img2BtnLight;
            ImageView img2BtnLight = ViewBindings.findChildViewById(rootView, id);
            if (img2BtnLight == null) {
                break missingId;
            }

            // findChildViewById does not search rootView itself, so the root field is taken by
            // casting. A root that is not a LinearLayout throws ClassCastException here, before
            // peek5MoveDown is checked.
            LinearLayout llMainRightMenuContain1 = (LinearLayout) rootView;

            id = R.id.peek5MoveDown;
            ImageView peek5MoveDown = ViewBindings.findChildViewById(rootView, id);
            if (peek5MoveDown == null) {
                break missingId;
            }

            id = R.id.peek5MoveUp;
            ImageView peek5MoveUp = ViewBindings.findChildViewById(rootView, id);
            if (peek5MoveUp == null) {
                break missingId;
            }

            // The id preview_move_container maps to the field previewMoveContainer. A view at that
            // id that is not a LinearLayout makes this assignment throw ClassCastException.
            id = R.id.preview_move_container;
            LinearLayout previewMoveContainer = ViewBindings.findChildViewById(rootView, id);
            if (previewMoveContainer == null) {
                break missingId;
            }

            id = R.id.ranging;
            ImageView ranging = ViewBindings.findChildViewById(rootView, id);
            if (ranging == null) {
                break missingId;
            }

            id = R.id.resetFirstPlace;
            ImageView resetFirstPlace = ViewBindings.findChildViewById(rootView, id);
            if (resetFirstPlace == null) {
                break missingId;
            }

            return new Peek5PreviewMovecontrolBinding((LinearLayout) rootView, cpvDevMoveControl,
                    img2BtnLight, llMainRightMenuContain1, peek5MoveDown, peek5MoveUp,
                    previewMoveContainer, ranging, resetFirstPlace);
        }
        // getResourceName gives the full resource name, for instance one ending in
        // id/preview_move_container when the nested container is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
