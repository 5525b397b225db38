/*
 * Binds the peek5_preview_leftcontrol_more layout into six CompositeImageText fields found by id,
 * plus llMainLeftMenuContainMore1, which is the LinearLayout root itself. The inflate overloads
 * create the layout, attach it by hand only on request, and hand the root to bind. bind builds the
 * object only when all six lookups succeed, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.CompositeImageText;

public final class Peek5PreviewLeftcontrolMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CompositeImageText biaoji;

    @NonNull
    public final CompositeImageText btnExtendBack;

    @NonNull
    public final CompositeImageText cmtAutoHorizontal;

    @NonNull
    public final CompositeImageText cmtDefectClock;

    /**
     * Refers to the same object as rootView, so getRoot and this field return one view.
     */
    @NonNull
    public final LinearLayout llMainLeftMenuContainMore1;

    @NonNull
    public final CompositeImageText previewClearFog;

    @NonNull
    public final CompositeImageText previewLocate;

    /**
     * bind passes the root both as rootView and as llMainLeftMenuContainMore1.
     */
    private Peek5PreviewLeftcontrolMoreBinding(@NonNull LinearLayout rootView,
            @NonNull CompositeImageText biaoji, @NonNull CompositeImageText btnExtendBack,
            @NonNull CompositeImageText cmtAutoHorizontal,
            @NonNull CompositeImageText cmtDefectClock,
            @NonNull LinearLayout llMainLeftMenuContainMore1,
            @NonNull CompositeImageText previewClearFog,
            @NonNull CompositeImageText previewLocate) {
        this.rootView = rootView;
        this.biaoji = biaoji;
        this.btnExtendBack = btnExtendBack;
        this.cmtAutoHorizontal = cmtAutoHorizontal;
        this.cmtDefectClock = cmtDefectClock;
        this.llMainLeftMenuContainMore1 = llMainLeftMenuContainMore1;
        this.previewClearFog = previewClearFog;
        this.previewLocate = previewLocate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Peek5PreviewLeftcontrolMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater gets attach false so that it returns the layout root and not the parent. A
     * true attachToParent then needs a non-null parent for addView.
     */
    @NonNull
    public static Peek5PreviewLeftcontrolMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.peek5_preview_leftcontrol_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup must match the declared CompositeImageText type, or the assignment throws
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static Peek5PreviewLeftcontrolMoreBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported after the block.
        int id;
        missingId: {
            id = R.id.biaoji;
            CompositeImageText biaoji = ViewBindings.findChildViewById(rootView, id);
            if (biaoji == null) {
                break missingId;
            }

            id = R.id.btnExtendBack;
            CompositeImageText btnExtendBack = ViewBindings.findChildViewById(rootView, id);
            if (btnExtendBack == null) {
                break missingId;
            }

            id = R.id.cmtAutoHorizontal;
            CompositeImageText cmtAutoHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (cmtAutoHorizontal == null) {
                break missingId;
            }

            id = R.id.cmtDefectClock;
            CompositeImageText cmtDefectClock = ViewBindings.findChildViewById(rootView, id);
            if (cmtDefectClock == null) {
                break missingId;
            }

            // The root is not among the views findChildViewById searches, so this field is the
            // root cast directly. The cast happens before preview_clearFog is looked up, so a
            // non-LinearLayout root fails here with ClassCastException.
            LinearLayout llMainLeftMenuContainMore1 = (LinearLayout) rootView;

            // The id uses an underscore while the field is previewClearFog; renaming either one in
            // the layout changes which R.id constant this lookup needs.
            id = R.id.preview_clearFog;
            CompositeImageText previewClearFog = ViewBindings.findChildViewById(rootView, id);
            if (previewClearFog == null) {
                break missingId;
            }

            id = R.id.preview_locate;
            CompositeImageText previewLocate = ViewBindings.findChildViewById(rootView, id);
            if (previewLocate == null) {
                break missingId;
            }

            return new Peek5PreviewLeftcontrolMoreBinding((LinearLayout) rootView, biaoji,
                    btnExtendBack, cmtAutoHorizontal, cmtDefectClock, llMainLeftMenuContainMore1,
                    previewClearFog, previewLocate);
        }
        // For example, a layout lacking preview_locate reaches this point with id equal to
        // R.id.preview_locate, after the other five views were already found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
