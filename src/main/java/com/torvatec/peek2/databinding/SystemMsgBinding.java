/*
 * Holds typed references to the views of the system_msg layout: a RelativeLayout root with
 * thirteen TextViews and one plain View, fengexian. inflate loads the layout and passes its root
 * to bind. bind looks up all fourteen children in a fixed order and either builds the binding or
 * throws NullPointerException naming the first ID it could not find. The binding keeps no other
 * state; callers read the public final fields and getRoot once it is built.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class SystemMsgBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView banbenhao;

  /**
   * Typed as View rather than a widget subclass, so the lookup in bind accepts any view type that
   * carries this ID.
   */
  @NonNull
  public final View fengexian;

  @NonNull
  public final TextView manufacturerName;

  @NonNull
  public final TextView shengchanshang;

  @NonNull
  public final TextView sysTitle;

  @NonNull
  public final TextView sysVersion;

  @NonNull
  public final TextView tv2ContentDevRegisterState;

  @NonNull
  public final TextView tv2ContentDevVersion;

  @NonNull
  public final TextView tv2ContentSupportPhone;

  /**
   * Its DEv casing follows the resource ID R.id.tv2TitleDEvRegisterState that bind looks up.
   */
  @NonNull
  public final TextView tv2TitleDEvRegisterState;

  @NonNull
  public final TextView tv2TitleDevVersion;

  @NonNull
  public final TextView tv2TitleSupportPhone;

  @NonNull
  public final TextView xinghaoText;

  @NonNull
  public final TextView xinghaoTextName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SystemMsgBinding(@NonNull RelativeLayout rootView, @NonNull TextView banbenhao,
      @NonNull View fengexian, @NonNull TextView manufacturerName, @NonNull TextView shengchanshang,
      @NonNull TextView sysTitle, @NonNull TextView sysVersion,
      @NonNull TextView tv2ContentDevRegisterState, @NonNull TextView tv2ContentDevVersion,
      @NonNull TextView tv2ContentSupportPhone, @NonNull TextView tv2TitleDEvRegisterState,
      @NonNull TextView tv2TitleDevVersion, @NonNull TextView tv2TitleSupportPhone,
      @NonNull TextView xinghaoText, @NonNull TextView xinghaoTextName) {
    this.rootView = rootView;
    this.banbenhao = banbenhao;
    this.fengexian = fengexian;
    this.manufacturerName = manufacturerName;
    this.shengchanshang = shengchanshang;
    this.sysTitle = sysTitle;
    this.sysVersion = sysVersion;
    this.tv2ContentDevRegisterState = tv2ContentDevRegisterState;
    this.tv2ContentDevVersion = tv2ContentDevVersion;
    this.tv2ContentSupportPhone = tv2ContentSupportPhone;
    this.tv2TitleDEvRegisterState = tv2TitleDEvRegisterState;
    this.tv2TitleDevVersion = tv2TitleDevVersion;
    this.tv2TitleSupportPhone = tv2TitleSupportPhone;
    this.xinghaoText = xinghaoText;
    this.xinghaoTextName = xinghaoTextName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and receives no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the returned view is the layout root. When
    // attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMsgBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw
    // below. The return is the only way out of it that does not throw.
    missingId: {
      // id is assigned before every lookup, so it always names the view being searched when a
      // break happens.
      id = R.id.banbenhao;
      TextView banbenhao = ViewBindings.findChildViewById(rootView, id);
      if (banbenhao == null) {
        break missingId;
      }

      id = R.id.fengexian;
      View fengexian = ViewBindings.findChildViewById(rootView, id);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.manufacturer_name;
      TextView manufacturerName = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerName == null) {
        break missingId;
      }

      id = R.id.shengchanshang;
      TextView shengchanshang = ViewBindings.findChildViewById(rootView, id);
      if (shengchanshang == null) {
        break missingId;
      }

      id = R.id.sys_title;
      TextView sysTitle = ViewBindings.findChildViewById(rootView, id);
      if (sysTitle == null) {
        break missingId;
      }

      id = R.id.sys_version;
      TextView sysVersion = ViewBindings.findChildViewById(rootView, id);
      if (sysVersion == null) {
        break missingId;
      }

      id = R.id.tv2ContentDevRegisterState;
      TextView tv2ContentDevRegisterState = ViewBindings.findChildViewById(rootView, id);
      if (tv2ContentDevRegisterState == null) {
        break missingId;
      }

      id = R.id.tv2ContentDevVersion;
      TextView tv2ContentDevVersion = ViewBindings.findChildViewById(rootView, id);
      if (tv2ContentDevVersion == null) {
        break missingId;
      }

      id = R.id.tv2ContentSupportPhone;
      TextView tv2ContentSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (tv2ContentSupportPhone == null) {
        break missingId;
      }

      id = R.id.tv2TitleDEvRegisterState;
      TextView tv2TitleDEvRegisterState = ViewBindings.findChildViewById(rootView, id);
      if (tv2TitleDEvRegisterState == null) {
        break missingId;
      }

      id = R.id.tv2TitleDevVersion;
      TextView tv2TitleDevVersion = ViewBindings.findChildViewById(rootView, id);
      if (tv2TitleDevVersion == null) {
        break missingId;
      }

      id = R.id.tv2TitleSupportPhone;
      TextView tv2TitleSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (tv2TitleSupportPhone == null) {
        break missingId;
      }

      id = R.id.xinghao_text;
      TextView xinghaoText = ViewBindings.findChildViewById(rootView, id);
      if (xinghaoText == null) {
        break missingId;
      }

      id = R.id.xinghao_text_name;
      TextView xinghaoTextName = ViewBindings.findChildViewById(rootView, id);
      if (xinghaoTextName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even after all fourteen lookups have succeeded.
      return new SystemMsgBinding((RelativeLayout) rootView, banbenhao, fengexian,
          manufacturerName, shengchanshang, sysTitle, sysVersion, tv2ContentDevRegisterState,
          tv2ContentDevVersion, tv2ContentSupportPhone, tv2TitleDEvRegisterState, tv2TitleDevVersion,
          tv2TitleSupportPhone, xinghaoText, xinghaoTextName);
    }
    // Example: a root that holds the first five views but lacks sys_version ends with id equal to
    // R.id.sys_version. The message then carries that ID's full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
