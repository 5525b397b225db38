/*
 * Wraps one inflated copy of the preview_bottom_menu layout and exposes its sixteen child views as
 * typed final fields, so callers skip per-view lookups. Every inflate path inflates without
 * attaching, optionally adds the root to a parent, and then hands the root to bind. bind can also
 * be called directly on a hierarchy inflated elsewhere. It looks each child up by resource id in a
 * fixed order and calls the private constructor only when all are found, so a returned binding
 * never holds a null view. The root itself must be a ConstraintLayout.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.CompositeImageText;

/**
 * Final with a private constructor, so instances come only from the static inflate and bind
 * factories; each field is assigned once and never changes.
 */
public final class PreviewBottomMenuBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Field names follow the layout ids, camel-cased; Records keeps its capital first letter
     * because its id, R.id.Records, has one.
     */
    @NonNull
    public final CompositeImageText Records;
    @NonNull
    public final CompositeImageText biaoji;
    @NonNull
    public final CompositeImageText cmtDefectClock;
    @NonNull
    public final FrameLayout flRecordContain;
    @NonNull
    public final LinearLayout llMainBLeftMenuContain;
    @NonNull
    public final LinearLayout llMainBRightMenuContain;
    @NonNull
    public final CompositeImageText previewClearFog;
    /**
     * The only ImageView among the lookups; the other fifteen are eleven CompositeImageText items
     * and four layout containers.
     */
    @NonNull
    public final ImageView previewExtend;
    @NonNull
    public final CompositeImageText previewHistory;
    @NonNull
    public final CompositeImageText previewLocate;
    @NonNull
    public final CompositeImageText previewPicture;
    @NonNull
    public final CompositeImageText previewReport;
    @NonNull
    public final CompositeImageText previewSetting;
    @NonNull
    public final CompositeImageText previewVideo;
    @NonNull
    public final CompositeImageText ranging;
    @NonNull
    public final RelativeLayout rlMainBottomBg;

    /**
     * Only stores the references. The parameter order matches the field order and the order in
     * which bind resolves the views, so adding a view means updating all three in step.
     */
    private PreviewBottomMenuBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull CompositeImageText Records, @NonNull CompositeImageText biaoji,
                                     @NonNull CompositeImageText cmtDefectClock,
                                     @NonNull FrameLayout flRecordContain,
                                     @NonNull LinearLayout llMainBLeftMenuContain,
                                     @NonNull LinearLayout llMainBRightMenuContain,
                                     @NonNull CompositeImageText previewClearFog,
                                     @NonNull ImageView previewExtend,
                                     @NonNull CompositeImageText previewHistory,
                                     @NonNull CompositeImageText previewLocate,
                                     @NonNull CompositeImageText previewPicture,
                                     @NonNull CompositeImageText previewReport,
                                     @NonNull CompositeImageText previewSetting,
                                     @NonNull CompositeImageText previewVideo,
                                     @NonNull CompositeImageText ranging,
                                     @NonNull RelativeLayout rlMainBottomBg) {
        this.rootView = rootView;
        this.Records = Records;
        this.biaoji = biaoji;
        this.cmtDefectClock = cmtDefectClock;
        this.flRecordContain = flRecordContain;
        this.llMainBLeftMenuContain = llMainBLeftMenuContain;
        this.llMainBRightMenuContain = llMainBRightMenuContain;
        this.previewClearFog = previewClearFog;
        this.previewExtend = previewExtend;
        this.previewHistory = previewHistory;
        this.previewLocate = previewLocate;
        this.previewPicture = previewPicture;
        this.previewReport = previewReport;
        this.previewSetting = previewSetting;
        this.previewVideo = previewVideo;
        this.ranging = ranging;
        this.rlMainBottomBg = rlMainBottomBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource.
     *
     * @param inflater The layout inflater used to inflate the view.
     */
    @NonNull
    public static PreviewBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no parent-derived LayoutParams and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws {@link NullPointerException}
     * if {@code parent} is {@code null} and {@code attachToParent} is {@code true}.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @param parent Optional view to be the parent of the generated hierarchy.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent view. If false, {@code parent} is only used to create the correct subclass of LayoutParams for the
     *                       root view in the XML.
     */
    @NonNull
    public static PreviewBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and attaching is done separately by addView. That way
        // inflate returns the layout's own root rather than the parent, and bind receives the
        // right view in both cases.
        View root = inflater.inflate(R.layout.preview_bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the attach, so if bind throws for a missing view, the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Bind an already inflated view hierarchy. Throws {@link NullPointerException}
     * if a required view is missing.
     *
     * @param rootView rootView of the inflated view hierarchy.
     */
    @NonNull
    public static PreviewBottomMenuBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, which the throw below turns into a name.
        int id;
        // Each failed lookup breaks out of this block to the throw at the end; the block cannot be
        // left any other way because its last statement returns.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss. For example, if both
            // biaoji and ranging are absent, id equals R.id.biaoji when the break fires, so only
            // biaoji is reported.
            id = R.id.Records;
            CompositeImageText Records = ViewBindings.findChildViewById(rootView, id);
            if (Records == null) {
                break missingId;
            }

            id = R.id.biaoji;
            CompositeImageText biaoji = ViewBindings.findChildViewById(rootView, id);
            if (biaoji == null) {
                break missingId;
            }

            id = R.id.cmtDefectClock;
            CompositeImageText cmtDefectClock = ViewBindings.findChildViewById(rootView, id);
            if (cmtDefectClock == null) {
                break missingId;
            }

            id = R.id.flRecordContain;
            FrameLayout flRecordContain = ViewBindings.findChildViewById(rootView, id);
            if (flRecordContain == null) {
                break missingId;
            }

            id = R.id.llMainBLeftMenuContain;
            LinearLayout llMainBLeftMenuContain = ViewBindings.findChildViewById(rootView, id);
            if (llMainBLeftMenuContain == null) {
                break missingId;
            }

            id = R.id.llMainBRightMenuContain;
            LinearLayout llMainBRightMenuContain = ViewBindings.findChildViewById(rootView, id);
            if (llMainBRightMenuContain == null) {
                break missingId;
            }

            // The id spelling differs from the field name: preview_clearFog becomes
            // previewClearFog, just as preview_History becomes previewHistory below.
            id = R.id.preview_clearFog;
            CompositeImageText previewClearFog = ViewBindings.findChildViewById(rootView, id);
            if (previewClearFog == null) {
                break missingId;
            }

            id = R.id.previewExtend;
            ImageView previewExtend = ViewBindings.findChildViewById(rootView, id);
            if (previewExtend == null) {
                break missingId;
            }

            id = R.id.preview_History;
            CompositeImageText previewHistory = ViewBindings.findChildViewById(rootView, id);
            if (previewHistory == null) {
                break missingId;
            }

            id = R.id.preview_locate;
            CompositeImageText previewLocate = ViewBindings.findChildViewById(rootView, id);
            if (previewLocate == null) {
                break missingId;
            }

            id = R.id.preview_picture;
            CompositeImageText previewPicture = ViewBindings.findChildViewById(rootView, id);
            if (previewPicture == null) {
                break missingId;
            }

            id = R.id.preview_report;
            CompositeImageText previewReport = ViewBindings.findChildViewById(rootView, id);
            if (previewReport == null) {
                break missingId;
            }

            id = R.id.preview_setting;
            CompositeImageText previewSetting = ViewBindings.findChildViewById(rootView, id);
            if (previewSetting == null) {
                break missingId;
            }

            id = R.id.preview_video;
            CompositeImageText previewVideo = ViewBindings.findChildViewById(rootView, id);
            if (previewVideo == null) {
                break missingId;
            }

            id = R.id.ranging;
            CompositeImageText ranging = ViewBindings.findChildViewById(rootView, id);
            if (ranging == null) {
                break missingId;
            }

            id = R.id.rlMainBottomBg;
            RelativeLayout rlMainBottomBg = ViewBindings.findChildViewById(rootView, id);
            if (rlMainBottomBg == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all sixteen lookups succeed. A root of
            // another type therefore fails with a ClassCastException rather than the missing-view
            // error.
            return new PreviewBottomMenuBinding((ConstraintLayout) rootView, Records, biaoji,
                    cmtDefectClock, flRecordContain, llMainBLeftMenuContain, llMainBRightMenuContain,
                    previewClearFog, previewExtend, previewHistory, previewLocate, previewPicture,
                    previewReport, previewSetting, previewVideo, ranging, rlMainBottomBg);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message, resolved through the root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, which keeps its NonNull return contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
