/*
 * Wraps the view tree of R.layout.plusf_preview_topcontrol, a ConstraintLayout root with one
 * required TextView, recordComposite. inflate builds the tree and passes its root to bind. bind
 * either returns the populated binding or throws a NullPointerException naming the missing ID.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class PlusfPreviewTopcontrolBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView recordComposite;

    private PlusfPreviewTopcontrolBinding(@NonNull ConstraintLayout rootView, @NonNull TextView recordComposite) {
        this.rootView = rootView;
        this.recordComposite = recordComposite;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlusfPreviewTopcontrolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlusfPreviewTopcontrolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so root is this layout, not the parent. When attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.plusf_preview_topcontrol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlusfPreviewTopcontrolBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block. The one lookup either succeeds or
        // throws immediately with this ID's resource name.
        int id = R.id.recordComposite;
        TextView recordComposite = ViewBindings.findChildViewById(rootView, id);
        if (recordComposite == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new PlusfPreviewTopcontrolBinding((ConstraintLayout) rootView, recordComposite);
    }
}
