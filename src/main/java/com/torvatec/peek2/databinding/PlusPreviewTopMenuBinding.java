/*
 * Wraps the view tree of R.layout.plus_preview_top_menu in an object holding its root
 * ConstraintLayout and final references to ten descendant views found by ID. Both inflate
 * overloads lead to the three-argument one, which builds the tree and hands its root to bind. bind
 * can also be called directly on a tree that already exists. bind resolves each ID in a fixed
 * order and either returns a fully populated instance or throws a NullPointerException naming the
 * first ID it could not find, so a returned instance never holds a null field.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.MySpinner;

public final class PlusPreviewTopMenuBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind casts the view it is given to
     * ConstraintLayout, so a layout with any other root type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgConnectState;

    /**
     * Not looked up by ID: bind stores the root view itself here, so this field and getRoot()
     * refer to the same object.
     */
    @NonNull
    public final ConstraintLayout previewTopMenuContainer;

    /**
     * Declared as the app's MySpinner, so bind only succeeds when the view with this ID is a
     * MySpinner.
     */
    @NonNull
    public final MySpinner spCamModelMain;

    @NonNull
    public final TextView tvConnectState;

    @NonNull
    public final TextView tvLightFarNum;

    @NonNull
    public final TextView tvLightFarTitle;

    @NonNull
    public final TextView tvLightLowNum;

    @NonNull
    public final TextView tvLightLowTitle;

    @NonNull
    public final TextView tvLightMiddleNum;

    @NonNull
    public final TextView tvLightMiddleTitle;

    @NonNull
    public final TextView tvRecords;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private PlusPreviewTopMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgConnectState,
            @NonNull ConstraintLayout previewTopMenuContainer, @NonNull MySpinner spCamModelMain,
            @NonNull TextView tvConnectState, @NonNull TextView tvLightFarNum, @NonNull TextView tvLightFarTitle,
            @NonNull TextView tvLightLowNum, @NonNull TextView tvLightLowTitle, @NonNull TextView tvLightMiddleNum,
            @NonNull TextView tvLightMiddleTitle, @NonNull TextView tvRecords) {
        this.rootView = rootView;
        this.imgConnectState = imgConnectState;
        this.previewTopMenuContainer = previewTopMenuContainer;
        this.spCamModelMain = spCamModelMain;
        this.tvConnectState = tvConnectState;
        this.tvLightFarNum = tvLightFarNum;
        this.tvLightFarTitle = tvLightFarTitle;
        this.tvLightLowNum = tvLightLowNum;
        this.tvLightLowTitle = tvLightLowTitle;
        this.tvLightMiddleNum = tvLightMiddleNum;
        this.tvLightMiddleTitle = tvLightMiddleTitle;
        this.tvRecords = tvRecords;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params from the XML are not applied and the
     * root is left detached.
     */
    @NonNull
    public static PlusPreviewTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null parent, because the root is added with
     * parent.addView.
     */
    @NonNull
    public static PlusPreviewTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. The parent only supplies layout params, so root is
        // the layout's own root rather than the parent that inflate would return when attaching.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.plus_preview_top_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlusPreviewTopMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        // Each lookup stores its ID in id before searching, so a break skips the return with id
        // naming the view that failed. For example, if imgConnectState is found but spCamModelMain
        // is not, id holds R.id.spCamModelMain at the throw.
        missingId: {
            id = R.id.imgConnectState;
            // The result is assigned to ImageView, so a view with this ID of another class causes
            // a ClassCastException rather than the missing-view error.
            ImageView imgConnectState = ViewBindings.findChildViewById(rootView, id);
            if (imgConnectState == null) {
                break missingId;
            }

            // This cast of the root runs before the remaining IDs are checked, so a
            // non-ConstraintLayout root fails here first.
            ConstraintLayout previewTopMenuContainer = (ConstraintLayout) rootView;

            id = R.id.spCamModelMain;
            MySpinner spCamModelMain = ViewBindings.findChildViewById(rootView, id);
            if (spCamModelMain == null) {
                break missingId;
            }

            id = R.id.tvConnectState;
            TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectState == null) {
                break missingId;
            }

            id = R.id.tvLightFarNum;
            TextView tvLightFarNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLightFarNum == null) {
                break missingId;
            }

            id = R.id.tvLightFarTitle;
            TextView tvLightFarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLightFarTitle == null) {
                break missingId;
            }

            id = R.id.tvLightLowNum;
            TextView tvLightLowNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLightLowNum == null) {
                break missingId;
            }

            id = R.id.tvLightLowTitle;
            TextView tvLightLowTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLightLowTitle == null) {
                break missingId;
            }

            id = R.id.tvLightMiddleNum;
            TextView tvLightMiddleNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLightMiddleNum == null) {
                break missingId;
            }

            id = R.id.tvLightMiddleTitle;
            TextView tvLightMiddleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLightMiddleTitle == null) {
                break missingId;
            }

            id = R.id.tvRecords;
            TextView tvRecords = ViewBindings.findChildViewById(rootView, id);
            if (tvRecords == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view. rootView is cast again for the root
            // field.
            return new PlusPreviewTopMenuBinding((ConstraintLayout) rootView, imgConnectState, previewTopMenuContainer,
                    spCamModelMain, tvConnectState, tvLightFarNum, tvLightFarTitle, tvLightLowNum, tvLightLowTitle,
                    tvLightMiddleNum, tvLightMiddleTitle, tvRecords);
        }
        // Turns the numeric ID into its full resource name (package:type/entry) for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
