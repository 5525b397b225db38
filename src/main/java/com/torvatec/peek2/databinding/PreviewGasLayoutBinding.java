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

/**
 * Holds the views of R.layout.preview_gas_layout. PreviewMainVideoviewBinding.bind also builds one
 * from the view it finds under R.id.preview_gas_layout.
 */
public final class PreviewGasLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    /**
     * Same object as rootView; bind assigns it from the root without any lookup.
     */
    @NonNull
    public final LinearLayout previewGasLayout;
    @NonNull
    public final TextView tvDioxide;
    @NonNull
    public final TextView tvHydrogenSulfide;
    @NonNull
    public final TextView tvMethane;
    @NonNull
    public final TextView tvMonoxide;
    @NonNull
    public final TextView tvOxygen;

    private PreviewGasLayoutBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout previewGasLayout,
                                    @NonNull TextView tvDioxide,
                                    @NonNull TextView tvHydrogenSulfide, @NonNull TextView tvMethane,
                                    @NonNull TextView tvMonoxide, @NonNull TextView tvOxygen) {
        this.rootView = rootView;
        this.previewGasLayout = previewGasLayout;
        this.tvDioxide = tvDioxide;
        this.tvHydrogenSulfide = tvHydrogenSulfide;
        this.tvMethane = tvMethane;
        this.tvMonoxide = tvMonoxide;
        this.tvOxygen = tvOxygen;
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
    public static PreviewGasLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static PreviewGasLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies the root's LayoutParams type. Attaching, if asked, happens through
        // addView below, which throws NullPointerException for a null parent.
        View root = inflater.inflate(R.layout.preview_gas_layout, parent, false);
        if (attachToParent) {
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
    public static PreviewGasLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the ID of the first missing TextView for
        // the message below.
        missingId:
        {
            // The root itself becomes previewGasLayout. This cast throws ClassCastException before
            // any child lookup if the root is not a LinearLayout.
            LinearLayout previewGasLayout = (LinearLayout) rootView;

            id = R.id.tv_dioxide;
            TextView tvDioxide = ViewBindings.findChildViewById(rootView, id);
            if (tvDioxide == null) {
                break missingId;
            }

            id = R.id.tv_hydrogen_sulfide;
            TextView tvHydrogenSulfide = ViewBindings.findChildViewById(rootView, id);
            if (tvHydrogenSulfide == null) {
                break missingId;
            }

            id = R.id.tv_methane;
            TextView tvMethane = ViewBindings.findChildViewById(rootView, id);
            if (tvMethane == null) {
                break missingId;
            }

            id = R.id.tv_monoxide;
            TextView tvMonoxide = ViewBindings.findChildViewById(rootView, id);
            if (tvMonoxide == null) {
                break missingId;
            }

            id = R.id.tv_oxygen;
            TextView tvOxygen = ViewBindings.findChildViewById(rootView, id);
            if (tvOxygen == null) {
                break missingId;
            }

            // This casts the same root again, so rootView and previewGasLayout end up as one
            // LinearLayout.
            return new PreviewGasLayoutBinding((LinearLayout) rootView, previewGasLayout, tvDioxide,
                    tvHydrogenSulfide, tvMethane, tvMonoxide, tvOxygen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
