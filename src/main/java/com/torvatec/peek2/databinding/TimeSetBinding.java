/*
 * Binds the time_set layout: a RelativeLayout root with a DatePicker, a TimePicker, two Switches,
 * six TextViews, two LinearLayouts and the plain View fengexian. inflate loads the layout and
 * hands its root to bind. bind resolves all thirteen children by ID in declaration order and
 * constructs the binding only when none is missing; otherwise it throws with the missing ID's
 * resource name. getRoot returns the same root that was bound.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class TimeSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as View, so the lookup places no widget type on this ID.
   */
  @NonNull
  public final View fengexian;

  @NonNull
  public final LinearLayout llTimeOperator;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final DatePicker newActDatePicker;

  @NonNull
  public final TimePicker newActTimePicker;

  /**
   * The assignment in bind casts the found view to android.widget.Switch, so the view under this
   * ID must be that class or a subclass, or a ClassCastException results.
   */
  @NonNull
  public final Switch swAutoPadSet;

  @NonNull
  public final Switch swOsdTimeShow;

  @NonNull
  public final TextView sysTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrentJixinTime;

  @NonNull
  public final TextView tvOsdTimeShow;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitleMainDevTime;

  /**
   * Called only by bind, once all thirteen lookups have succeeded.
   */
  private TimeSetBinding(@NonNull RelativeLayout rootView, @NonNull View fengexian,
      @NonNull LinearLayout llTimeOperator, @NonNull LinearLayout llTitleContainer,
      @NonNull DatePicker newActDatePicker, @NonNull TimePicker newActTimePicker,
      @NonNull Switch swAutoPadSet, @NonNull Switch swOsdTimeShow, @NonNull TextView sysTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvCurrentJixinTime,
      @NonNull TextView tvOsdTimeShow, @NonNull TextView tvSure,
      @NonNull TextView tvTitleMainDevTime) {
    this.rootView = rootView;
    this.fengexian = fengexian;
    this.llTimeOperator = llTimeOperator;
    this.llTitleContainer = llTitleContainer;
    this.newActDatePicker = newActDatePicker;
    this.newActTimePicker = newActTimePicker;
    this.swAutoPadSet = swAutoPadSet;
    this.swOsdTimeShow = swOsdTimeShow;
    this.sysTitle = sysTitle;
    this.tvCancel = tvCancel;
    this.tvCurrentJixinTime = tvCurrentJixinTime;
    this.tvOsdTimeShow = tvOsdTimeShow;
    this.tvSure = tvSure;
    this.tvTitleMainDevTime = tvTitleMainDevTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. attachToParent is applied by hand below, so the
    // returned view is always the layout root and not parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.time_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSetBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps straight to the throw, with id still set to the ID being searched.
    // For instance, if sw_osd_time_show is absent, the six TextViews after it are never looked up
    // and the message names sw_osd_time_show.
    missingId: {
      id = R.id.fengexian;
      // findChildViewById skips rootView itself and searches only below it, so the root's own ID
      // never counts as a match.
      View fengexian = ViewBindings.findChildViewById(rootView, id);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.ll_time_operator;
      LinearLayout llTimeOperator = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOperator == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.new_act_date_picker;
      DatePicker newActDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (newActDatePicker == null) {
        break missingId;
      }

      id = R.id.new_act_time_picker;
      TimePicker newActTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (newActTimePicker == null) {
        break missingId;
      }

      id = R.id.sw_autoPadSet;
      Switch swAutoPadSet = ViewBindings.findChildViewById(rootView, id);
      if (swAutoPadSet == null) {
        break missingId;
      }

      id = R.id.sw_osd_time_show;
      Switch swOsdTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (swOsdTimeShow == null) {
        break missingId;
      }

      id = R.id.sys_title;
      TextView sysTitle = ViewBindings.findChildViewById(rootView, id);
      if (sysTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_current_jixin_time;
      TextView tvCurrentJixinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentJixinTime == null) {
        break missingId;
      }

      id = R.id.tv_osd_time_show;
      TextView tvOsdTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvOsdTimeShow == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitleMainDevTime;
      TextView tvTitleMainDevTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMainDevTime == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the bound root is some other type.
      return new TimeSetBinding((RelativeLayout) rootView, fengexian, llTimeOperator, llTitleContainer, newActDatePicker, newActTimePicker, swAutoPadSet, swOsdTimeShow, sysTitle, tvCancel, tvCurrentJixinTime, tvOsdTimeShow, tvSure, tvTitleMainDevTime);
    }
    // getResourceName expands the int into package:type/entry form, so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
