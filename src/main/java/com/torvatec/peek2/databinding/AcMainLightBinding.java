/*
 * Binds the views of the ac_main_light layout to typed fields so callers avoid repeated ID
 * lookups. The inflate overloads build the view tree from that layout and pass it to bind. bind
 * locates every required child by ID in a fixed order and either builds the binding or throws,
 * naming the first absent view. Once built, the root and fields are final and refer to views in
 * that one tree; nothing is looked up again later.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

/**
 * Holds one reference per required view of the light layout; the constructor is private, so
 * instances come only from bind.
 */
public final class AcMainLightBinding implements ViewBinding {
  /**
   * Root of the tree every other field lives in; bind casts the passed view to ConstraintLayout,
   * so a root of another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These LinearLayout fields are located by ID among the root's descendants, not only its direct
   * children.
   */
  @NonNull
  public final LinearLayout llLightHighContain;

  @NonNull
  public final LinearLayout llLightLowContain;

  @NonNull
  public final LinearLayout llLightMiddleContain;

  @NonNull
  public final LinearLayout llLightMiniContain;

  @NonNull
  public final LinearLayout llLightSuperModelContain;

  /**
   * Radio buttons and their groups are bound independently by ID; the binding does not record
   * which group holds which button.
   */
  @NonNull
  public final RadioButton rbLightAutoModelAml1;

  @NonNull
  public final RadioButton rbLightManualModelAml1;

  @NonNull
  public final RadioButton rbLightNone;

  @NonNull
  public final RadioButton rbLightPipeBigModelAml1;

  @NonNull
  public final RadioButton rbLightPipeMiddleModelAml1;

  @NonNull
  public final RadioButton rbLightPipeSizeCloseAml1;

  @NonNull
  public final RadioButton rbLightPipeSmallModelAml1;

  @NonNull
  public final RadioGroup rgLightPipeSizeChooseAml1;

  @NonNull
  public final RadioGroup rgModelChooseAml1;

  /**
   * The binding only stores the seek bars; it sets no range, progress or listener on them.
   */
  @NonNull
  public final SeekBar sbLightHigh;

  @NonNull
  public final SeekBar sbLightLow;

  @NonNull
  public final SeekBar sbLightMiddle;

  @NonNull
  public final SeekBar sbLightMini;

  /**
   * Typed as the platform android.widget.Switch, so code using this field works with that class.
   */
  @NonNull
  public final Switch swLightSuperModel;

  @NonNull
  public final TextView tvSuperLightTitle;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLineDownTitle1Aml1;

  private AcMainLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLightHighContain, @NonNull LinearLayout llLightLowContain,
      @NonNull LinearLayout llLightMiddleContain, @NonNull LinearLayout llLightMiniContain,
      @NonNull LinearLayout llLightSuperModelContain, @NonNull RadioButton rbLightAutoModelAml1,
      @NonNull RadioButton rbLightManualModelAml1, @NonNull RadioButton rbLightNone,
      @NonNull RadioButton rbLightPipeBigModelAml1,
      @NonNull RadioButton rbLightPipeMiddleModelAml1,
      @NonNull RadioButton rbLightPipeSizeCloseAml1,
      @NonNull RadioButton rbLightPipeSmallModelAml1,
      @NonNull RadioGroup rgLightPipeSizeChooseAml1, @NonNull RadioGroup rgModelChooseAml1,
      @NonNull SeekBar sbLightHigh, @NonNull SeekBar sbLightLow, @NonNull SeekBar sbLightMiddle,
      @NonNull SeekBar sbLightMini, @NonNull Switch swLightSuperModel,
      @NonNull TextView tvSuperLightTitle, @NonNull View viewLineDownTitle1Aml1) {
    this.rootView = rootView;
    this.llLightHighContain = llLightHighContain;
    this.llLightLowContain = llLightLowContain;
    this.llLightMiddleContain = llLightMiddleContain;
    this.llLightMiniContain = llLightMiniContain;
    this.llLightSuperModelContain = llLightSuperModelContain;
    this.rbLightAutoModelAml1 = rbLightAutoModelAml1;
    this.rbLightManualModelAml1 = rbLightManualModelAml1;
    this.rbLightNone = rbLightNone;
    this.rbLightPipeBigModelAml1 = rbLightPipeBigModelAml1;
    this.rbLightPipeMiddleModelAml1 = rbLightPipeMiddleModelAml1;
    this.rbLightPipeSizeCloseAml1 = rbLightPipeSizeCloseAml1;
    this.rbLightPipeSmallModelAml1 = rbLightPipeSmallModelAml1;
    this.rgLightPipeSizeChooseAml1 = rgLightPipeSizeChooseAml1;
    this.rgModelChooseAml1 = rgModelChooseAml1;
    this.sbLightHigh = sbLightHigh;
    this.sbLightLow = sbLightLow;
    this.sbLightMiddle = sbLightMiddle;
    this.sbLightMini = sbLightMini;
    this.swLightSuperModel = swLightSuperModel;
    this.tvSuperLightTitle = tvSuperLightTitle;
    this.viewLineDownTitle1Aml1 = viewLineDownTitle1Aml1;
  }

  /**
   * Returns the ConstraintLayout passed to bind; every field refers to a view inside this tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the tree is created detached, and its root gets no
   * layout params from a container.
   */
  @NonNull
  public static AcMainLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and then binds; when attachToParent is true, parent must be non-null because it is
   * dereferenced to add the root.
   */
  @NonNull
  public static AcMainLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while the
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.ac_main_light, parent, false);
    // Attaching is done by hand before bind checks the children, so if a view is missing the
    // exception is thrown with the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates a tree, including one inflated elsewhere. Lookups run in declaration order, and the
   * first null stops the search, so later views are never checked.
   */
  @NonNull
  public static AcMainLightBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the absent view;
    // for example, if only rbLightNone is absent, the block exits with id equal to
    // R.id.rbLightNone.
    missingId: {
      id = R.id.llLightHighContain;
      LinearLayout llLightHighContain = ViewBindings.findChildViewById(rootView, id);
      if (llLightHighContain == null) {
        break missingId;
      }

      id = R.id.llLightLowContain;
      LinearLayout llLightLowContain = ViewBindings.findChildViewById(rootView, id);
      if (llLightLowContain == null) {
        break missingId;
      }

      id = R.id.llLightMiddleContain;
      LinearLayout llLightMiddleContain = ViewBindings.findChildViewById(rootView, id);
      if (llLightMiddleContain == null) {
        break missingId;
      }

      id = R.id.llLightMiniContain;
      LinearLayout llLightMiniContain = ViewBindings.findChildViewById(rootView, id);
      if (llLightMiniContain == null) {
        break missingId;
      }

      id = R.id.llLightSuperModelContain;
      LinearLayout llLightSuperModelContain = ViewBindings.findChildViewById(rootView, id);
      if (llLightSuperModelContain == null) {
        break missingId;
      }

      id = R.id.rbLightAutoModelAml1;
      RadioButton rbLightAutoModelAml1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLightAutoModelAml1 == null) {
        break missingId;
      }

      id = R.id.rbLightManualModelAml1;
      RadioButton rbLightManualModelAml1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLightManualModelAml1 == null) {
        break missingId;
      }

      id = R.id.rbLightNone;
      RadioButton rbLightNone = ViewBindings.findChildViewById(rootView, id);
      if (rbLightNone == null) {
        break missingId;
      }

      id = R.id.rbLightPipeBigModelAml1;
      RadioButton rbLightPipeBigModelAml1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLightPipeBigModelAml1 == null) {
        break missingId;
      }

      id = R.id.rbLightPipeMiddleModelAml1;
      RadioButton rbLightPipeMiddleModelAml1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLightPipeMiddleModelAml1 == null) {
        break missingId;
      }

      id = R.id.rbLightPipeSizeCloseAml1;
      RadioButton rbLightPipeSizeCloseAml1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLightPipeSizeCloseAml1 == null) {
        break missingId;
      }

      id = R.id.rbLightPipeSmallModelAml1;
      RadioButton rbLightPipeSmallModelAml1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLightPipeSmallModelAml1 == null) {
        break missingId;
      }

      id = R.id.rgLightPipeSizeChooseAml1;
      RadioGroup rgLightPipeSizeChooseAml1 = ViewBindings.findChildViewById(rootView, id);
      if (rgLightPipeSizeChooseAml1 == null) {
        break missingId;
      }

      id = R.id.rgModelChooseAml1;
      RadioGroup rgModelChooseAml1 = ViewBindings.findChildViewById(rootView, id);
      if (rgModelChooseAml1 == null) {
        break missingId;
      }

      id = R.id.sbLightHigh;
      SeekBar sbLightHigh = ViewBindings.findChildViewById(rootView, id);
      if (sbLightHigh == null) {
        break missingId;
      }

      id = R.id.sbLightLow;
      SeekBar sbLightLow = ViewBindings.findChildViewById(rootView, id);
      if (sbLightLow == null) {
        break missingId;
      }

      id = R.id.sbLightMiddle;
      SeekBar sbLightMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sbLightMiddle == null) {
        break missingId;
      }

      id = R.id.sbLightMini;
      SeekBar sbLightMini = ViewBindings.findChildViewById(rootView, id);
      if (sbLightMini == null) {
        break missingId;
      }

      id = R.id.swLightSuperModel;
      Switch swLightSuperModel = ViewBindings.findChildViewById(rootView, id);
      if (swLightSuperModel == null) {
        break missingId;
      }

      id = R.id.tvSuperLightTitle;
      TextView tvSuperLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperLightTitle == null) {
        break missingId;
      }

      id = R.id.viewLineDownTitle1Aml1;
      View viewLineDownTitle1Aml1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDownTitle1Aml1 == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new AcMainLightBinding((ConstraintLayout) rootView, llLightHighContain,
          llLightLowContain, llLightMiddleContain, llLightMiniContain, llLightSuperModelContain,
          rbLightAutoModelAml1, rbLightManualModelAml1, rbLightNone, rbLightPipeBigModelAml1,
          rbLightPipeMiddleModelAml1, rbLightPipeSizeCloseAml1, rbLightPipeSmallModelAml1,
          rgLightPipeSizeChooseAml1, rgModelChooseAml1, sbLightHigh, sbLightLow, sbLightMiddle,
          sbLightMini, swLightSuperModel, tvSuperLightTitle, viewLineDownTitle1Aml1);
    }
    // Converts the numeric ID to its full resource name of the form package:id/entry, so the
    // message ends with, for example, id/rbLightNone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
