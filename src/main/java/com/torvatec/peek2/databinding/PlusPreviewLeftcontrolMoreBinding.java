/*
 * Binds the nine public view fields of the plus_preview_leftcontrol_more layout: seven
 * CompositeImageText children, two ConstraintLayout children, and the LinearLayout root exposed as
 * llMainLeftMenuContainMore1 as well as through getRoot. Both inflate overloads delegate to bind,
 * which checks every required child in a fixed order and throws NullPointerException naming the
 * first missing id. Fields are final and set once, so a binding describes the hierarchy as it was
 * when bind ran.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.CompositeImageText;

public final class PlusPreviewLeftcontrolMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompositeImageText Records;

  @NonNull
  public final CompositeImageText biaoji;

  @NonNull
  public final ConstraintLayout clLocationContain;

  @NonNull
  public final ConstraintLayout clRangingContainer;

  @NonNull
  public final CompositeImageText cmtDefectClock;

  @NonNull
  public final LinearLayout llMainLeftMenuContainMore1;

  @NonNull
  public final CompositeImageText previewClearFog;

  @NonNull
  public final CompositeImageText previewLocate;

  @NonNull
  public final CompositeImageText ranging;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private PlusPreviewLeftcontrolMoreBinding(@NonNull LinearLayout rootView,
      @NonNull CompositeImageText Records, @NonNull CompositeImageText biaoji,
      @NonNull ConstraintLayout clLocationContain, @NonNull ConstraintLayout clRangingContainer,
      @NonNull CompositeImageText cmtDefectClock,
      @NonNull LinearLayout llMainLeftMenuContainMore1,
      @NonNull CompositeImageText previewClearFog, @NonNull CompositeImageText previewLocate,
      @NonNull CompositeImageText ranging) {
    this.rootView = rootView;
    this.Records = Records;
    this.biaoji = biaoji;
    this.clLocationContain = clLocationContain;
    this.clRangingContainer = clRangingContainer;
    this.cmtDefectClock = cmtDefectClock;
    this.llMainLeftMenuContainMore1 = llMainLeftMenuContainMore1;
    this.previewClearFog = previewClearFog;
    this.previewLocate = previewLocate;
    this.ranging = ranging;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent, so the root's layout_ attributes that depend on a
   * container are dropped.
   */
  @NonNull
  public static PlusPreviewLeftcontrolMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusPreviewLeftcontrolMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout's root; the parent only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.plus_preview_leftcontrol_more, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusPreviewLeftcontrolMoreBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, which is how the error message knows which child was
    // missing.
    int id;
    // Lookups stop at the first null; for example, if only ranging is absent, eight lookups
    // succeed before the break and the message names ranging.
    missingId: {
      id = R.id.Records;
      // Each lookup searches below rootView and casts to the assigned type, so a view with the
      // right id but another class throws ClassCastException.
      CompositeImageText Records = ViewBindings.findChildViewById(rootView, id);
      if (Records == null) {
        break missingId;
      }

      id = R.id.biaoji;
      CompositeImageText biaoji = ViewBindings.findChildViewById(rootView, id);
      if (biaoji == null) {
        break missingId;
      }

      id = R.id.clLocationContain;
      // This container and clRangingContainer are typed as ConstraintLayout, so the layout must
      // declare those ids on ConstraintLayout views.
      ConstraintLayout clLocationContain = ViewBindings.findChildViewById(rootView, id);
      if (clLocationContain == null) {
        break missingId;
      }

      id = R.id.clRangingContainer;
      ConstraintLayout clRangingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRangingContainer == null) {
        break missingId;
      }

      id = R.id.cmtDefectClock;
      CompositeImageText cmtDefectClock = ViewBindings.findChildViewById(rootView, id);
      if (cmtDefectClock == null) {
        break missingId;
      }

      // Not a lookup: the root fills this field. The cast sits after five lookups, so a missing
      // earlier id is reported before a wrong root type.
      LinearLayout llMainLeftMenuContainMore1 = (LinearLayout) rootView;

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

      id = R.id.ranging;
      CompositeImageText ranging = ViewBindings.findChildViewById(rootView, id);
      if (ranging == null) {
        break missingId;
      }

      return new PlusPreviewLeftcontrolMoreBinding((LinearLayout) rootView, Records, biaoji,
          clLocationContain, clRangingContainer, cmtDefectClock, llMainLeftMenuContainMore1,
          previewClearFog, previewLocate, ranging);
    }
    // Reached only via a break, with id set to the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
