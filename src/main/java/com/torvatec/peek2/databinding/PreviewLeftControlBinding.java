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

/**
 * Holds the views of R.layout.preview_left_control. The private constructor means every instance
 * comes from bind with all six child views found.
 */
public final class PreviewLeftControlBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView focuse1Add;
    @NonNull
    public final ImageView focuse1Sub;
    @NonNull
    public final ImageView img2btnCapture;
    @NonNull
    public final TextView tvFocuseTitle;
    @NonNull
    public final ImageView zoom1Add;
    @NonNull
    public final ImageView zoom1Sub;

    /**
     * Five parameters are ImageView, so swapping two arguments in bind would still compile but
     * bind the wrong button to a field.
     */
    private PreviewLeftControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView focuse1Add,
                                      @NonNull ImageView focuse1Sub, @NonNull ImageView img2btnCapture,
                                      @NonNull TextView tvFocuseTitle, @NonNull ImageView zoom1Add,
                                      @NonNull ImageView zoom1Sub) {
        this.rootView = rootView;
        this.focuse1Add = focuse1Add;
        this.focuse1Sub = focuse1Sub;
        this.img2btnCapture = img2btnCapture;
        this.tvFocuseTitle = tvFocuseTitle;
        this.zoom1Add = zoom1Add;
        this.zoom1Sub = zoom1Sub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource.
     *
     * @param inflater The layout inflater used to inflate the view.
     */
    @NonNull
    public static PreviewLeftControlBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static PreviewLeftControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets LayoutParams of the parent's type; the inflater
        // never attaches it.
        View root = inflater.inflate(R.layout.preview_left_control, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view hierarchy. Throws {@link NullPointerException} if a required view is missing.
     *
     * @param rootView rootView of the inflated view hierarchy.
     */
    @NonNull
    public static PreviewLeftControlBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id still holds the ID of the first view not found, and the lookups after it
        // are skipped. The order of the steps decides which ID is reported.
        missingId:
        {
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

            id = R.id.img2btnCapture;
            ImageView img2btnCapture = ViewBindings.findChildViewById(rootView, id);
            if (img2btnCapture == null) {
                break missingId;
            }

            id = R.id.tvFocuseTitle;
            TextView tvFocuseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFocuseTitle == null) {
                break missingId;
            }

            id = R.id.zoom1_add;
            ImageView zoom1Add = ViewBindings.findChildViewById(rootView, id);
            if (zoom1Add == null) {
                break missingId;
            }

            id = R.id.zoom1_sub;
            ImageView zoom1Sub = ViewBindings.findChildViewById(rootView, id);
            if (zoom1Sub == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. Throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new PreviewLeftControlBinding((LinearLayout) rootView, focuse1Add, focuse1Sub,
                    img2btnCapture, tvFocuseTitle, zoom1Add, zoom1Sub);
        }
        // Only reached through a break. getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
