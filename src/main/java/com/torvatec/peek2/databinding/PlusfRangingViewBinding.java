/*
 * Wraps the view tree of R.layout.plusf_ranging_view, a LinearLayout root with two TextView
 * children, exposing typed references to them. Besides its own inflate overloads, its bind is
 * called by PlusfPreviewLeftcontrolBinding on the plusf_ranging_view subtree. A failure here
 * therefore surfaces as that outer binding's exception.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class PlusfRangingViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rangingJiCm;

    @NonNull
    public final TextView rangingJiM;

    private PlusfRangingViewBinding(@NonNull LinearLayout rootView, @NonNull TextView rangingJiCm,
            @NonNull TextView rangingJiM) {
        this.rootView = rootView;
        this.rangingJiCm = rangingJiCm;
        this.rangingJiM = rangingJiM;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlusfRangingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlusfRangingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so root is this layout rather than the parent. A true
        // attachToParent needs a non-null parent for addView below.
        View root = inflater.inflate(R.layout.plusf_ranging_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlusfRangingViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        // ranging_ji_cm is checked before ranging_ji_m, so when both are absent id, and the
        // message, name ranging_ji_cm.
        missingId: {
            id = R.id.ranging_ji_cm;
            TextView rangingJiCm = ViewBindings.findChildViewById(rootView, id);
            if (rangingJiCm == null) {
                break missingId;
            }

            id = R.id.ranging_ji_m;
            TextView rangingJiM = ViewBindings.findChildViewById(rootView, id);
            if (rangingJiM == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new PlusfRangingViewBinding((LinearLayout) rootView, rangingJiCm, rangingJiM);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
