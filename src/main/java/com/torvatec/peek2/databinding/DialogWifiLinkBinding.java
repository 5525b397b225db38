/*
 * Binds the dialog_wifi_link layout to thirteen typed child references. Either inflate method
 * inflates the layout and passes the root to bind. bind finds each child by id in a fixed order
 * and passes all of them to the private constructor. Every public field is non-null, and getRoot
 * returns the RelativeLayout root. The first lookup that fails stops bind with a
 * NullPointerException that carries that child's resource name, so no partly filled instance
 * exists.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class DialogWifiLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id without a cast failing
   * in bind.
   */
  @NonNull
  public final View fengexian;

  @NonNull
  public final FrameLayout frameLayoutMainFrameState;

  @NonNull
  public final FrameLayout frameLayoutRepeaterState;

  @NonNull
  public final FrameLayout frameLayoutWifiChoose;

  @NonNull
  public final RadioGroup radioGroupDialogWifiLinkChoose;

  @NonNull
  public final RadioButton rbDialogMainFrame;

  @NonNull
  public final RadioButton rbDialogRepeater;

  @NonNull
  public final Switch switchDialogWifiLinkAuto;

  @NonNull
  public final TextView textWifiAuto;

  @NonNull
  public final TextView textWifiLinkChoose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDialogWifiMainFrame;

  @NonNull
  public final TextView tvDialogWifiRepeater;

  /**
   * Only bind calls this, after every lookup has succeeded; arguments are stored as given, in the
   * same order as the fields.
   */
  private DialogWifiLinkBinding(@NonNull RelativeLayout rootView, @NonNull View fengexian,
      @NonNull FrameLayout frameLayoutMainFrameState,
      @NonNull FrameLayout frameLayoutRepeaterState, @NonNull FrameLayout frameLayoutWifiChoose,
      @NonNull RadioGroup radioGroupDialogWifiLinkChoose, @NonNull RadioButton rbDialogMainFrame,
      @NonNull RadioButton rbDialogRepeater, @NonNull Switch switchDialogWifiLinkAuto,
      @NonNull TextView textWifiAuto, @NonNull TextView textWifiLinkChoose, @NonNull TextView title,
      @NonNull TextView tvDialogWifiMainFrame, @NonNull TextView tvDialogWifiRepeater) {
    this.rootView = rootView;
    this.fengexian = fengexian;
    this.frameLayoutMainFrameState = frameLayoutMainFrameState;
    this.frameLayoutRepeaterState = frameLayoutRepeaterState;
    this.frameLayoutWifiChoose = frameLayoutWifiChoose;
    this.radioGroupDialogWifiLinkChoose = radioGroupDialogWifiLinkChoose;
    this.rbDialogMainFrame = rbDialogMainFrame;
    this.rbDialogRepeater = rbDialogRepeater;
    this.switchDialogWifiLinkAuto = switchDialogWifiLinkAuto;
    this.textWifiAuto = textWifiAuto;
    this.textWifiLinkChoose = textWifiLinkChoose;
    this.title = title;
    this.tvDialogWifiMainFrame = tvDialogWifiMainFrame;
    this.tvDialogWifiRepeater = tvDialogWifiRepeater;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root carries no
   * container layout params.
   */
  @NonNull
  public static DialogWifiLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; this keeps the returned view equal to the layout's root,
   * which bind casts and searches. Attaching is done afterwards with addView, which needs parent
   * to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogWifiLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wifi_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are matched by id beneath rootView, so the same method works on a view that was
   * inflated elsewhere, as long as it holds every id below.
   */
  @NonNull
  public static DialogWifiLinkBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // fengexian and title use the same ids as in DialogRtkSettingBinding; the lookups stay
      // separate because each binding searches only beneath its own root.
      id = R.id.fengexian;
      View fengexian = ViewBindings.findChildViewById(rootView, id);
      if (fengexian == null) {
        break missingId;
      }

      // Setting id before each lookup means a break reports exactly this view: if
      // frameLayout_mainFrameState is missing, the loop ends with id equal to
      // R.id.frameLayout_mainFrameState, and the later views are never searched.
      id = R.id.frameLayout_mainFrameState;
      FrameLayout frameLayoutMainFrameState = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMainFrameState == null) {
        break missingId;
      }

      id = R.id.frameLayout_repeaterState;
      FrameLayout frameLayoutRepeaterState = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutRepeaterState == null) {
        break missingId;
      }

      id = R.id.frameLayout_wifiChoose;
      FrameLayout frameLayoutWifiChoose = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutWifiChoose == null) {
        break missingId;
      }

      id = R.id.radioGroup_dialog_wifiLinkChoose;
      RadioGroup radioGroupDialogWifiLinkChoose = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDialogWifiLinkChoose == null) {
        break missingId;
      }

      id = R.id.rb_dialog_mainFrame;
      // The generic lookup result is cast on assignment, so a view under this id that is not a
      // RadioButton throws ClassCastException here rather than being reported as missing.
      RadioButton rbDialogMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (rbDialogMainFrame == null) {
        break missingId;
      }

      id = R.id.rb_dialog_repeater;
      RadioButton rbDialogRepeater = ViewBindings.findChildViewById(rootView, id);
      if (rbDialogRepeater == null) {
        break missingId;
      }

      id = R.id.switch_dialog_wifiLinkAuto;
      Switch switchDialogWifiLinkAuto = ViewBindings.findChildViewById(rootView, id);
      if (switchDialogWifiLinkAuto == null) {
        break missingId;
      }

      id = R.id.textWifiAuto;
      TextView textWifiAuto = ViewBindings.findChildViewById(rootView, id);
      if (textWifiAuto == null) {
        break missingId;
      }

      id = R.id.textWifiLinkChoose;
      TextView textWifiLinkChoose = ViewBindings.findChildViewById(rootView, id);
      if (textWifiLinkChoose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_dialog_wifiMainFrame;
      TextView tvDialogWifiMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogWifiMainFrame == null) {
        break missingId;
      }

      id = R.id.tv_dialog_wifiRepeater;
      TextView tvDialogWifiRepeater = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogWifiRepeater == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return non-null; the cast assumes the root of
      // dialog_wifi_link is a RelativeLayout.
      return new DialogWifiLinkBinding((RelativeLayout) rootView, fengexian,
          frameLayoutMainFrameState, frameLayoutRepeaterState, frameLayoutWifiChoose,
          radioGroupDialogWifiLinkChoose, rbDialogMainFrame, rbDialogRepeater,
          switchDialogWifiLinkAuto, textWifiAuto, textWifiLinkChoose, title, tvDialogWifiMainFrame,
          tvDialogWifiRepeater);
    }
    // Only a break reaches this point. The numeric id is turned into its package:type/entry name
    // so that the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
