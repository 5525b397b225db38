/*
 * Holds typed references to the views of the dialog_peeklite_theme_choose layout: a RadioGroup,
 * two RadioButtons, three TextViews and the RelativeLayout root. inflate builds the tree and
 * delegates to bind, which resolves the six ids one by one. It returns a binding only when all six
 * are found and otherwise throws, naming the first missing id. Field names follow the ids as they
 * stand, so rgVideoResolution is the field for rg_VideoResolution.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class DialogPeekliteThemeChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * rbThemeRed and rbThemeYellow are looked up from the root separately from rgVideoResolution;
   * bind does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbThemeRed;

  @NonNull
  public final RadioButton rbThemeYellow;

  @NonNull
  public final RadioGroup rgVideoResolution;

  @NonNull
  public final TextView tv2BtnCancelTheme;

  @NonNull
  public final TextView tv2BtnSureTheme;

  @NonNull
  public final TextView tvRemindTitle;

  private DialogPeekliteThemeChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbThemeRed, @NonNull RadioButton rbThemeYellow,
      @NonNull RadioGroup rgVideoResolution, @NonNull TextView tv2BtnCancelTheme,
      @NonNull TextView tv2BtnSureTheme, @NonNull TextView tvRemindTitle) {
    this.rootView = rootView;
    this.rbThemeRed = rbThemeRed;
    this.rbThemeYellow = rbThemeYellow;
    this.rgVideoResolution = rgVideoResolution;
    this.tv2BtnCancelTheme = tv2BtnCancelTheme;
    this.tv2BtnSureTheme = tv2BtnSureTheme;
    this.tvRemindTitle = tvRemindTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPeekliteThemeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; either
   * way the root stays reachable through getRoot on the returned binding.
   */
  @NonNull
  public static DialogPeekliteThemeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_peeklite_theme_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeekliteThemeChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each miss breaks out here with id left on the failed lookup; all six views are required, so
    // a layout lacking, say, tv_remindTitle is rejected after the other five have been found.
    missingId: {
      id = R.id.rb_themeRed;
      RadioButton rbThemeRed = ViewBindings.findChildViewById(rootView, id);
      if (rbThemeRed == null) {
        break missingId;
      }

      id = R.id.rb_themeYellow;
      RadioButton rbThemeYellow = ViewBindings.findChildViewById(rootView, id);
      if (rbThemeYellow == null) {
        break missingId;
      }

      id = R.id.rg_VideoResolution;
      RadioGroup rgVideoResolution = ViewBindings.findChildViewById(rootView, id);
      if (rgVideoResolution == null) {
        break missingId;
      }

      id = R.id.tv2Btn_cancelTheme;
      TextView tv2BtnCancelTheme = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnCancelTheme == null) {
        break missingId;
      }

      id = R.id.tv2Btn_sureTheme;
      TextView tv2BtnSureTheme = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnSureTheme == null) {
        break missingId;
      }

      id = R.id.tv_remindTitle;
      TextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout, which holds only if rootView came from this
      // layout or from one with the same root type.
      return new DialogPeekliteThemeChooseBinding((RelativeLayout) rootView, rbThemeRed,
          rbThemeYellow, rgVideoResolution, tv2BtnCancelTheme, tv2BtnSureTheme, tvRemindTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
