/*
 * Wraps the view tree of R.layout.plusf_focuse_view, a LinearLayout root with two ImageView
 * children, exposing typed references to both. The inflate overloads build the tree and pass its
 * root to bind. PlusfPreviewMovecontrolBinding also calls bind directly on its included subtree.
 * bind returns only when both IDs resolve and otherwise throws a NullPointerException naming the
 * missing one.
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

public final class PlusfFocuseViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView focuse1Add;

    @NonNull
    public final ImageView focuse1Sub;

    private PlusfFocuseViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView focuse1Add,
            @NonNull ImageView focuse1Sub) {
        this.rootView = rootView;
        this.focuse1Add = focuse1Add;
        this.focuse1Sub = focuse1Sub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlusfFocuseViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlusfFocuseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that root is the inflated layout rather than the parent.
        // Attaching is done below only when requested.
        View root = inflater.inflate(R.layout.plusf_focuse_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlusfFocuseViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        // focuse1_add is checked before focuse1_sub, so when both are absent the message names
        // focuse1_add.
        missingId: {
            id = R.id.focuse1_add;
            ImageView focuse1Add = ViewBindings.findChildViewById(rootView, id);
            if (focuse1Add == null) {
                break missingId;
            }

            id = R.id.focuse1_sub;
            ImageView focuse1Sub = ViewBindings.findChildViewById(rootView, id);
            if (focuse1Sub == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new PlusfFocuseViewBinding((LinearLayout) rootView, focuse1Add, focuse1Sub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
