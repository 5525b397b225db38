/*
 * Gives typed access to the views of the fragment_basic_setting layout, whose root is a
 * RelativeLayout. inflate inflates that layout and passes its root to bind, and bind finds each
 * required child by id in turn, stopping at the first that is absent. If every lookup succeeds,
 * the views go to a private constructor; otherwise a NullPointerException names the missing id.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

/**
 * Immutable holder: its references are fixed when bind runs, so later changes to the view tree are
 * not reflected in them.
 */
public final class FragmentBasicSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, not a child: bind casts rootView into it, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout basicSettingContainer;

  /**
   * The one FrameLayout among the bound views; the rest are TextViews apart from viewCenter, a
   * plain View.
   */
  @NonNull
  public final FrameLayout flSaveUpdate;

  @NonNull
  public final TextView lightSet;

  @NonNull
  public final TextView setSaveUpdate;

  @NonNull
  public final TextView sysStat;

  @NonNull
  public final TextView sysUpdate;

  @NonNull
  public final TextView tvJixinTime;

  @NonNull
  public final TextView tvLanguageSet;

  @NonNull
  public final TextView tvTitleLanguageSet;

  @NonNull
  public final TextView tvTitleScreenLight;

  @NonNull
  public final TextView tvTitleSetSave;

  @NonNull
  public final TextView tvTitleSysInfo;

  @NonNull
  public final TextView tvTitleSysUpdate;

  @NonNull
  public final TextView tvTitleTimeSet;

  @NonNull
  public final View viewCenter;

  /**
   * Private, so instances come only from bind; the thirteen TextView-typed parameters sit side by
   * side, so a reordered argument would still compile but would bind the wrong view.
   */
  private FragmentBasicSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout basicSettingContainer, @NonNull FrameLayout flSaveUpdate,
      @NonNull TextView lightSet, @NonNull TextView setSaveUpdate, @NonNull TextView sysStat,
      @NonNull TextView sysUpdate, @NonNull TextView tvJixinTime, @NonNull TextView tvLanguageSet,
      @NonNull TextView tvTitleLanguageSet, @NonNull TextView tvTitleScreenLight,
      @NonNull TextView tvTitleSetSave, @NonNull TextView tvTitleSysInfo,
      @NonNull TextView tvTitleSysUpdate, @NonNull TextView tvTitleTimeSet, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.basicSettingContainer = basicSettingContainer;
    this.flSaveUpdate = flSaveUpdate;
    this.lightSet = lightSet;
    this.setSaveUpdate = setSaveUpdate;
    this.sysStat = sysStat;
    this.sysUpdate = sysUpdate;
    this.tvJixinTime = tvJixinTime;
    this.tvLanguageSet = tvLanguageSet;
    this.tvTitleLanguageSet = tvTitleLanguageSet;
    this.tvTitleScreenLight = tvTitleScreenLight;
    this.tvTitleSetSave = tvTitleSetSave;
    this.tvTitleSysInfo = tvTitleSysInfo;
    this.tvTitleSysUpdate = tvTitleSysUpdate;
    this.tvTitleTimeSet = tvTitleTimeSet;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is attached nowhere until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root itself, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_basic_setting, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break out of this labeled block leaves id set to the view that was not found, so the
    // code after the block can name it.
    missingId: {
      RelativeLayout basicSettingContainer = (RelativeLayout) rootView;
      // Lookups stop at the first null, so only the earliest missing view in this order is
      // reported.
      id = R.id.fl_save_update;
      FrameLayout flSaveUpdate = ViewBindings.findChildViewById(rootView, id);
      if (flSaveUpdate == null) {
        break missingId;
      }

      id = R.id.light_set;
      TextView lightSet = ViewBindings.findChildViewById(rootView, id);
      if (lightSet == null) {
        break missingId;
      }

      id = R.id.set_save_update;
      TextView setSaveUpdate = ViewBindings.findChildViewById(rootView, id);
      if (setSaveUpdate == null) {
        break missingId;
      }

      id = R.id.sys_stat;
      TextView sysStat = ViewBindings.findChildViewById(rootView, id);
      if (sysStat == null) {
        break missingId;
      }

      id = R.id.sys_update;
      TextView sysUpdate = ViewBindings.findChildViewById(rootView, id);
      if (sysUpdate == null) {
        break missingId;
      }

      id = R.id.tv_jixin_time;
      TextView tvJixinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJixinTime == null) {
        break missingId;
      }

      id = R.id.tv_languageSet;
      TextView tvLanguageSet = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSet == null) {
        break missingId;
      }

      id = R.id.tvTitleLanguageSet;
      TextView tvTitleLanguageSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLanguageSet == null) {
        break missingId;
      }

      id = R.id.tvTitleScreenLight;
      TextView tvTitleScreenLight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleScreenLight == null) {
        break missingId;
      }

      id = R.id.tvTitleSetSave;
      TextView tvTitleSetSave = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetSave == null) {
        break missingId;
      }

      id = R.id.tvTitleSysInfo;
      TextView tvTitleSysInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSysInfo == null) {
        break missingId;
      }

      id = R.id.tvTitleSysUpdate;
      TextView tvTitleSysUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSysUpdate == null) {
        break missingId;
      }

      id = R.id.tvTitleTimeSet;
      TextView tvTitleTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeSet == null) {
        break missingId;
      }

      // Last lookup; passing it means all fourteen children exist, and control falls through to
      // construction.
      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // rootView is cast once more for the private root and also passed as basicSettingContainer,
      // so both fields hold one object.
      return new FragmentBasicSettingBinding((RelativeLayout) rootView, basicSettingContainer,
          flSaveUpdate, lightSet, setSaveUpdate, sysStat, sysUpdate, tvJixinTime, tvLanguageSet,
          tvTitleLanguageSet, tvTitleScreenLight, tvTitleSetSave, tvTitleSysInfo, tvTitleSysUpdate,
          tvTitleTimeSet, viewCenter);
    }
    // Reached only through a break; getResourceName gives the package:id/entry form, so a missing
    // view_center yields a message ending in :id/view_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
