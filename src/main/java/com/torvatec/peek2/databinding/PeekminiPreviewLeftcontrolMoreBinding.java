/*
 * Binds the peekmini_preview_leftcontrol_more layout to typed fields: six CompositeImageText
 * items, two ConstraintLayout containers and the LinearLayout root. bind looks the children up by
 * id in a fixed order and reuses the root itself as llMainLeftMenuContainMore1 partway through. It
 * then passes everything to the private constructor. The fields Records, biaoji and ranging keep
 * the exact spelling of their ids. If any looked-up view is absent, bind throws before an instance
 * is built.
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

public final class PeekminiPreviewLeftcontrolMoreBinding implements ViewBinding {
  /**
   * Same object as llMainLeftMenuContainMore1, and the value getRoot returns.
   */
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

  /**
   * Assigned from the root by a cast with no id lookup, so it can never trigger the missing-view
   * path.
   */
  @NonNull
  public final LinearLayout llMainLeftMenuContainMore1;

  @NonNull
  public final CompositeImageText previewClearFog;

  @NonNull
  public final CompositeImageText previewLocate;

  @NonNull
  public final CompositeImageText ranging;

  /**
   * Private, so instances come only from bind. The argument order must stay in step with the call
   * at the end of bind, since six parameters share the CompositeImageText type.
   */
  private PeekminiPreviewLeftcontrolMoreBinding(@NonNull LinearLayout rootView,
      @NonNull CompositeImageText Records, @NonNull CompositeImageText biaoji,
      @NonNull ConstraintLayout clLocationContain, @NonNull ConstraintLayout clRangingContainer,
      @NonNull CompositeImageText cmtDefectClock, @NonNull LinearLayout llMainLeftMenuContainMore1,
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

  @NonNull
  public static PeekminiPreviewLeftcontrolMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeekminiPreviewLeftcontrolMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params because attachToRoot is false. When attachToParent is
    // true, parent is dereferenced below and must be non-null.
    View root = inflater.inflate(R.layout.peekmini_preview_leftcontrol_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeekminiPreviewLeftcontrolMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null breaks out with id holding that view's id. If Records and biaoji exist but
    // clLocationContain does not, the message names clLocationContain, and clRangingContainer and
    // later ids are never looked up.
    missingId: {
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

      id = R.id.clLocationContain;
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

      // This step leaves id untouched, so a missing preview_clearFog is still reported under its
      // own id. If the root is not a LinearLayout, this cast throws ClassCastException before the
      // remaining three lookups run.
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

      // The root is cast a second time here. The earlier cast has already checked its type, so
      // this one cannot fail.
      return new PeekminiPreviewLeftcontrolMoreBinding((LinearLayout) rootView, Records, biaoji,
          clLocationContain, clRangingContainer, cmtDefectClock, llMainLeftMenuContainMore1,
          previewClearFog, previewLocate, ranging);
    }
    // Only reached through a break. id then holds the first missing id, and getResourceName spells
    // it out for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
