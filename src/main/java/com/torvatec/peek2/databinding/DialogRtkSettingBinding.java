/*
 * Binds the dialog_rtk_setting layout to typed view references. Both inflate methods inflate the
 * layout and pass its root to bind. bind looks up fourteen children by id and hands them to the
 * private constructor, so every instance comes from bind. Each public field holds a non-null
 * child, and getRoot returns the RelativeLayout root that bind received. If any lookup finds
 * nothing, bind throws a NullPointerException naming the first missing id, so no instance is ever
 * built with a null field.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class DialogRtkSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View fengexian;

  @NonNull
  public final LinearLayout llLocationType;

  @NonNull
  public final LinearLayout llRtkSet;

  @NonNull
  public final LinearLayout llStatusQuery;

  @NonNull
  public final RadioButton rb2k;

  @NonNull
  public final RadioButton rb84;

  @NonNull
  public final RadioButton rbDegreeDms;

  @NonNull
  public final RadioButton rbDegreeFloat;

  @NonNull
  public final RadioGroup rgLocateFormat;

  @NonNull
  public final RadioGroup rgLocateType;

  @NonNull
  public final TextView rtkQuery;

  @NonNull
  public final TextView rtkSet;

  @NonNull
  public final Switch swUseRtkModel;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments unchecked
   * because bind has already rejected nulls.
   */
  private DialogRtkSettingBinding(@NonNull RelativeLayout rootView, @NonNull View fengexian,
      @NonNull LinearLayout llLocationType, @NonNull LinearLayout llRtkSet,
      @NonNull LinearLayout llStatusQuery, @NonNull RadioButton rb2k, @NonNull RadioButton rb84,
      @NonNull RadioButton rbDegreeDms, @NonNull RadioButton rbDegreeFloat,
      @NonNull RadioGroup rgLocateFormat, @NonNull RadioGroup rgLocateType,
      @NonNull TextView rtkQuery, @NonNull TextView rtkSet, @NonNull Switch swUseRtkModel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.fengexian = fengexian;
    this.llLocationType = llLocationType;
    this.llRtkSet = llRtkSet;
    this.llStatusQuery = llStatusQuery;
    this.rb2k = rb2k;
    this.rb84 = rb84;
    this.rbDegreeDms = rbDegreeDms;
    this.rbDegreeFloat = rbDegreeFloat;
    this.rgLocateFormat = rgLocateFormat;
    this.rgLocateType = rgLocateType;
    this.rtkQuery = rtkQuery;
    this.rtkSet = rtkSet;
    this.swUseRtkModel = swUseRtkModel;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere;
   * the caller must place getRoot() in a view tree or dialog.
   */
  @NonNull
  public static DialogRtkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than the
   * parent, and that root is what bind needs; a non-null parent still supplies layout params. When
   * attachToParent is true the root is added by hand, so parent must then be non-null.
   */
  @NonNull
  public static DialogRtkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rtk_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one inflated here. Children are
   * searched in the fixed order below, so when several are missing only the first in that order is
   * reported.
   */
  @NonNull
  public static DialogRtkSettingBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the absent view; for
      // example, if rb_84 is missing but the five lookups before it succeed, id holds R.id.rb_84
      // when control leaves the block.
      id = R.id.fengexian;
      View fengexian = ViewBindings.findChildViewById(rootView, id);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.ll_locationType;
      LinearLayout llLocationType = ViewBindings.findChildViewById(rootView, id);
      if (llLocationType == null) {
        break missingId;
      }

      id = R.id.ll_rtkSet;
      LinearLayout llRtkSet = ViewBindings.findChildViewById(rootView, id);
      if (llRtkSet == null) {
        break missingId;
      }

      id = R.id.ll_statusQuery;
      LinearLayout llStatusQuery = ViewBindings.findChildViewById(rootView, id);
      if (llStatusQuery == null) {
        break missingId;
      }

      id = R.id.rb_2k;
      // The typed assignment casts whatever view carries this id, so a view of another class here
      // throws ClassCastException instead of being reported as missing.
      RadioButton rb2k = ViewBindings.findChildViewById(rootView, id);
      if (rb2k == null) {
        break missingId;
      }

      id = R.id.rb_84;
      RadioButton rb84 = ViewBindings.findChildViewById(rootView, id);
      if (rb84 == null) {
        break missingId;
      }

      id = R.id.rb_degree_dms;
      RadioButton rbDegreeDms = ViewBindings.findChildViewById(rootView, id);
      if (rbDegreeDms == null) {
        break missingId;
      }

      id = R.id.rb_degree_float;
      RadioButton rbDegreeFloat = ViewBindings.findChildViewById(rootView, id);
      if (rbDegreeFloat == null) {
        break missingId;
      }

      id = R.id.rg_locateFormat;
      RadioGroup rgLocateFormat = ViewBindings.findChildViewById(rootView, id);
      if (rgLocateFormat == null) {
        break missingId;
      }

      id = R.id.rg_locateType;
      RadioGroup rgLocateType = ViewBindings.findChildViewById(rootView, id);
      if (rgLocateType == null) {
        break missingId;
      }

      id = R.id.rtk_query;
      TextView rtkQuery = ViewBindings.findChildViewById(rootView, id);
      if (rtkQuery == null) {
        break missingId;
      }

      id = R.id.rtk_set;
      TextView rtkSet = ViewBindings.findChildViewById(rootView, id);
      if (rtkSet == null) {
        break missingId;
      }

      id = R.id.sw_useRtkModel;
      Switch swUseRtkModel = ViewBindings.findChildViewById(rootView, id);
      if (swUseRtkModel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast assumes the layout root is a
      // RelativeLayout.
      return new DialogRtkSettingBinding((RelativeLayout) rootView, fengexian, llLocationType,
          llRtkSet, llStatusQuery, rb2k, rb84, rbDegreeDms, rbDegreeFloat, rgLocateFormat,
          rgLocateType, rtkQuery, rtkSet, swUseRtkModel, title);
    }
    // Reached only through a break; turns the numeric id into its resource name in
    // package:type/entry form, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
