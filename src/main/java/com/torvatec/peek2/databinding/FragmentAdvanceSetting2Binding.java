/*
 * Gives typed access to the views of the fragment_advance_setting2 layout, so callers can reach
 * its spinners, switches and labels without repeated id lookups. Callers get an instance either
 * from inflate, which inflates the layout and passes the new root to bind, or from bind directly
 * when they already hold a root view. bind looks up the required child views by id in a fixed
 * order and builds the instance only when every one is found. Otherwise it throws a
 * NullPointerException that names the first missing id. Once built, the instance does not change,
 * and getRoot returns the view that all the fields hang from.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

/**
 * Every field is final and set once in the private constructor, so a binding shows the view tree
 * as it stood when bind ran; views added or replaced later are not picked up.
 */
public final class FragmentAdvanceSetting2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking up a
   * child, so both names refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout advanceSettingContainer;

  @NonNull
  public final ConstraintLayout rlAdvanceContainLeft;

  @NonNull
  public final ConstraintLayout rlAdvanceContainRight;

  @NonNull
  public final Spinner spDefog;

  @NonNull
  public final Spinner spLightDimTimeSet;

  @NonNull
  public final Spinner spOsdModelChoose;

  @NonNull
  public final SwitchCompat switchAdvanceAutoWifi;

  /**
   * Declared as a SwitchCompat despite the tv prefix, so it offers checked-state methods rather
   * than plain label behaviour; tvAdvanceFileSavePath and tvSwFullscreenMode below are also
   * switches.
   */
  @NonNull
  public final SwitchCompat tvAdvanceAutoFocusMode;

  @NonNull
  public final TextView tvAdvanceCameraSet;

  @NonNull
  public final SwitchCompat tvAdvanceFileSavePath;

  @NonNull
  public final TextView tvAdvanceRecordSet;

  @NonNull
  public final TextView tvAdvanceRtkSet;

  @NonNull
  public final TextView tvAutoFocusMode;

  @NonNull
  public final TextView tvFullscreenMode;

  @NonNull
  public final SwitchCompat tvSwFullscreenMode;

  @NonNull
  public final TextView tvTitleCameraSet;

  @NonNull
  public final TextView tvTitleFogClearKeep;

  @NonNull
  public final TextView tvTitleLightDimTimeSet;

  @NonNull
  public final TextView tvTitleLocationGpsDev;

  @NonNull
  public final TextView tvTitleOsdModel;

  @NonNull
  public final TextView tvTitleRecordSet;

  @NonNull
  public final TextView tvTitleSdcardChoose;

  @NonNull
  public final TextView tvTitleWifiAuto;

  /**
   * Typed as plain View because bind asks for no subtype, so callers get only the View API unless
   * they cast.
   */
  @NonNull
  public final View viewLlContain001;

  @NonNull
  public final View viewLrContain001;

  @NonNull
  public final View viewRlContain01;

  @NonNull
  public final View viewRlContain02;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * many neighbouring parameters share a type, so a reordered argument would still compile but
   * would bind the wrong view.
   */
  private FragmentAdvanceSetting2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout advanceSettingContainer,
      @NonNull ConstraintLayout rlAdvanceContainLeft,
      @NonNull ConstraintLayout rlAdvanceContainRight, @NonNull Spinner spDefog,
      @NonNull Spinner spLightDimTimeSet, @NonNull Spinner spOsdModelChoose,
      @NonNull SwitchCompat switchAdvanceAutoWifi, @NonNull SwitchCompat tvAdvanceAutoFocusMode,
      @NonNull TextView tvAdvanceCameraSet, @NonNull SwitchCompat tvAdvanceFileSavePath,
      @NonNull TextView tvAdvanceRecordSet, @NonNull TextView tvAdvanceRtkSet,
      @NonNull TextView tvAutoFocusMode, @NonNull TextView tvFullscreenMode,
      @NonNull SwitchCompat tvSwFullscreenMode, @NonNull TextView tvTitleCameraSet,
      @NonNull TextView tvTitleFogClearKeep, @NonNull TextView tvTitleLightDimTimeSet,
      @NonNull TextView tvTitleLocationGpsDev, @NonNull TextView tvTitleOsdModel,
      @NonNull TextView tvTitleRecordSet, @NonNull TextView tvTitleSdcardChoose,
      @NonNull TextView tvTitleWifiAuto, @NonNull View viewLlContain001,
      @NonNull View viewLrContain001, @NonNull View viewRlContain01, @NonNull View viewRlContain02) {
    this.rootView = rootView;
    this.advanceSettingContainer = advanceSettingContainer;
    this.rlAdvanceContainLeft = rlAdvanceContainLeft;
    this.rlAdvanceContainRight = rlAdvanceContainRight;
    this.spDefog = spDefog;
    this.spLightDimTimeSet = spLightDimTimeSet;
    this.spOsdModelChoose = spOsdModelChoose;
    this.switchAdvanceAutoWifi = switchAdvanceAutoWifi;
    this.tvAdvanceAutoFocusMode = tvAdvanceAutoFocusMode;
    this.tvAdvanceCameraSet = tvAdvanceCameraSet;
    this.tvAdvanceFileSavePath = tvAdvanceFileSavePath;
    this.tvAdvanceRecordSet = tvAdvanceRecordSet;
    this.tvAdvanceRtkSet = tvAdvanceRtkSet;
    this.tvAutoFocusMode = tvAutoFocusMode;
    this.tvFullscreenMode = tvFullscreenMode;
    this.tvSwFullscreenMode = tvSwFullscreenMode;
    this.tvTitleCameraSet = tvTitleCameraSet;
    this.tvTitleFogClearKeep = tvTitleFogClearKeep;
    this.tvTitleLightDimTimeSet = tvTitleLightDimTimeSet;
    this.tvTitleLocationGpsDev = tvTitleLocationGpsDev;
    this.tvTitleOsdModel = tvTitleOsdModel;
    this.tvTitleRecordSet = tvTitleRecordSet;
    this.tvTitleSdcardChoose = tvTitleSdcardChoose;
    this.tvTitleWifiAuto = tvTitleWifiAuto;
    this.viewLlContain001 = viewLlContain001;
    this.viewLrContain001 = viewLrContain001;
    this.viewRlContain01 = viewRlContain01;
    this.viewRlContain02 = viewRlContain02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvanceSetting2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvanceSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, while false
    // keeps the return value as the inflated root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_advance_setting2, parent, false);
    // The root is added by hand when attachToParent is true, so parent must then be non-null; a
    // null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown after the root has
    // already joined parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAdvanceSetting2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing id,
    // which skips construction; reaching the return means all lookups succeeded.
    missingId: {
      ConstraintLayout advanceSettingContainer = (ConstraintLayout) rootView;
      // Lookups run in this order and stop at the first null, so if both spDefog and
      // tvTitleOsdModel were absent, only spDefog would be reported.
      id = R.id.rlAdvanceContainLeft;
      // The result type comes from generic inference, so a view with this id but of another class
      // fails with ClassCastException at this assignment, not through the null path.
      ConstraintLayout rlAdvanceContainLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvanceContainLeft == null) {
        break missingId;
      }

      id = R.id.rlAdvanceContainRight;
      ConstraintLayout rlAdvanceContainRight = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvanceContainRight == null) {
        break missingId;
      }

      id = R.id.spDefog;
      Spinner spDefog = ViewBindings.findChildViewById(rootView, id);
      if (spDefog == null) {
        break missingId;
      }

      id = R.id.spLightDimTimeSet;
      Spinner spLightDimTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (spLightDimTimeSet == null) {
        break missingId;
      }

      id = R.id.spOsdModelChoose;
      Spinner spOsdModelChoose = ViewBindings.findChildViewById(rootView, id);
      if (spOsdModelChoose == null) {
        break missingId;
      }

      id = R.id.switch_advance_autoWifi;
      SwitchCompat switchAdvanceAutoWifi = ViewBindings.findChildViewById(rootView, id);
      if (switchAdvanceAutoWifi == null) {
        break missingId;
      }

      id = R.id.tv_advance_autoFocusMode;
      SwitchCompat tvAdvanceAutoFocusMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceAutoFocusMode == null) {
        break missingId;
      }

      id = R.id.tv_advance_cameraSet;
      TextView tvAdvanceCameraSet = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceCameraSet == null) {
        break missingId;
      }

      id = R.id.tv_advance_fileSavePath;
      SwitchCompat tvAdvanceFileSavePath = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceFileSavePath == null) {
        break missingId;
      }

      id = R.id.tv_advance_recordSet;
      TextView tvAdvanceRecordSet = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceRecordSet == null) {
        break missingId;
      }

      id = R.id.tv_advance_rtkSet;
      TextView tvAdvanceRtkSet = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceRtkSet == null) {
        break missingId;
      }

      id = R.id.tvAutoFocusMode;
      TextView tvAutoFocusMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoFocusMode == null) {
        break missingId;
      }

      id = R.id.tvFullscreenMode;
      TextView tvFullscreenMode = ViewBindings.findChildViewById(rootView, id);
      if (tvFullscreenMode == null) {
        break missingId;
      }

      id = R.id.tv_swFullscreenMode;
      SwitchCompat tvSwFullscreenMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSwFullscreenMode == null) {
        break missingId;
      }

      id = R.id.tvTitleCameraSet;
      TextView tvTitleCameraSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCameraSet == null) {
        break missingId;
      }

      id = R.id.tvTitleFogClearKeep;
      TextView tvTitleFogClearKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFogClearKeep == null) {
        break missingId;
      }

      id = R.id.tvTitleLightDimTimeSet;
      TextView tvTitleLightDimTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLightDimTimeSet == null) {
        break missingId;
      }

      id = R.id.tvTitleLocationGpsDev;
      TextView tvTitleLocationGpsDev = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLocationGpsDev == null) {
        break missingId;
      }

      id = R.id.tvTitleOsdModel;
      TextView tvTitleOsdModel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOsdModel == null) {
        break missingId;
      }

      id = R.id.tvTitleRecordSet;
      TextView tvTitleRecordSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecordSet == null) {
        break missingId;
      }

      id = R.id.tvTitleSdcardChoose;
      TextView tvTitleSdcardChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSdcardChoose == null) {
        break missingId;
      }

      id = R.id.tvTitleWifiAuto;
      TextView tvTitleWifiAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWifiAuto == null) {
        break missingId;
      }

      id = R.id.viewLlContain001;
      View viewLlContain001 = ViewBindings.findChildViewById(rootView, id);
      if (viewLlContain001 == null) {
        break missingId;
      }

      id = R.id.viewLrContain001;
      View viewLrContain001 = ViewBindings.findChildViewById(rootView, id);
      if (viewLrContain001 == null) {
        break missingId;
      }

      id = R.id.viewRlContain01;
      View viewRlContain01 = ViewBindings.findChildViewById(rootView, id);
      if (viewRlContain01 == null) {
        break missingId;
      }

      id = R.id.viewRlContain02;
      View viewRlContain02 = ViewBindings.findChildViewById(rootView, id);
      if (viewRlContain02 == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, and the same object is passed as
      // advanceSettingContainer, so getRoot() == advanceSettingContainer.
      return new FragmentAdvanceSetting2Binding((ConstraintLayout) rootView,
          advanceSettingContainer, rlAdvanceContainLeft, rlAdvanceContainRight, spDefog,
          spLightDimTimeSet, spOsdModelChoose, switchAdvanceAutoWifi, tvAdvanceAutoFocusMode,
          tvAdvanceCameraSet, tvAdvanceFileSavePath, tvAdvanceRecordSet, tvAdvanceRtkSet,
          tvAutoFocusMode, tvFullscreenMode, tvSwFullscreenMode, tvTitleCameraSet,
          tvTitleFogClearKeep, tvTitleLightDimTimeSet, tvTitleLocationGpsDev, tvTitleOsdModel,
          tvTitleRecordSet, tvTitleSdcardChoose, tvTitleWifiAuto, viewLlContain001,
          viewLrContain001, viewRlContain01, viewRlContain02);
    }
    // Reached only through a break; getResourceName turns the integer id into a full name of the
    // form package:id/entry, so a missing spDefog gives a message ending in :id/spDefog.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it travels out of bind and inflate unless the caller catches it; the message
    // carries the resource name, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
