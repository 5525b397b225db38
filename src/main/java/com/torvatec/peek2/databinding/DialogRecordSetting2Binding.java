/*
 * Binds the dialog_record_setting2 layout: its RelativeLayout root and 13 children, including
 * three Spinners, five Switches, an ImageView and a plain View. Both inflate methods produce the
 * view tree and forward its root to bind. bind looks every child up by ID and alone constructs the
 * binding. Beyond these references no state is held, and getRoot hands back the root.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

/**
 * An instance implies all 13 children were found, so no field is null.
 */
public final class DialogRecordSetting2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView advanceBack;

  /**
   * Typed as a plain View, so only View methods apply; bind accepts any view type for this ID.
   */
  @NonNull
  public final View fengexian;

  @NonNull
  public final Spinner spFileNameSetModel;

  @NonNull
  public final Spinner spOsdColor;

  @NonNull
  public final Spinner spRecordFormat;

  @NonNull
  public final Switch swAdvanceXmlAdd;

  @NonNull
  public final Switch swProjectEdit;

  @NonNull
  public final TextView title;

  /**
   * A Switch despite the tv prefix, as are tvAdvanceRecordKanban and tvAdvanceRecordPause, while
   * tvAdvanceRecordFilerule and tvAdvanceRecordHeadEdit are TextViews; go by the declared type.
   */
  @NonNull
  public final Switch tvAdvanceRecordAlwayShowHeader;

  @NonNull
  public final TextView tvAdvanceRecordFilerule;

  @NonNull
  public final TextView tvAdvanceRecordHeadEdit;

  @NonNull
  public final Switch tvAdvanceRecordKanban;

  @NonNull
  public final Switch tvAdvanceRecordPause;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private DialogRecordSetting2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView advanceBack, @NonNull View fengexian,
      @NonNull Spinner spFileNameSetModel, @NonNull Spinner spOsdColor,
      @NonNull Spinner spRecordFormat, @NonNull Switch swAdvanceXmlAdd,
      @NonNull Switch swProjectEdit, @NonNull TextView title,
      @NonNull Switch tvAdvanceRecordAlwayShowHeader, @NonNull TextView tvAdvanceRecordFilerule,
      @NonNull TextView tvAdvanceRecordHeadEdit, @NonNull Switch tvAdvanceRecordKanban,
      @NonNull Switch tvAdvanceRecordPause) {
    this.rootView = rootView;
    this.advanceBack = advanceBack;
    this.fengexian = fengexian;
    this.spFileNameSetModel = spFileNameSetModel;
    this.spOsdColor = spOsdColor;
    this.spRecordFormat = spRecordFormat;
    this.swAdvanceXmlAdd = swAdvanceXmlAdd;
    this.swProjectEdit = swProjectEdit;
    this.title = title;
    this.tvAdvanceRecordAlwayShowHeader = tvAdvanceRecordAlwayShowHeader;
    this.tvAdvanceRecordFilerule = tvAdvanceRecordFilerule;
    this.tvAdvanceRecordHeadEdit = tvAdvanceRecordHeadEdit;
    this.tvAdvanceRecordKanban = tvAdvanceRecordKanban;
    this.tvAdvanceRecordPause = tvAdvanceRecordPause;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the caller to attach the root.
   */
  @NonNull
  public static DialogRecordSetting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true a non-null parent is required, because addView is called on it.
   */
  @NonNull
  public static DialogRecordSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new RelativeLayout itself. With true the inflater would
    // return the parent, and bind would then look up and cast the wrong root.
    View root = inflater.inflate(R.layout.dialog_record_setting2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 13 children in field order and returns the binding when all exist, else throws
   * NullPointerException naming the first absent ID; rootView must be a RelativeLayout.
   */
  @NonNull
  public static DialogRecordSetting2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result breaks out and skips the return, so id still holds the failing ID afterwards.
    // Example: without sw_advance_xmlAdd in the layout, five lookups succeed, the sixth breaks and
    // the message names that ID.
    missingId: {
      id = R.id.advance_back;
      ImageView advanceBack = ViewBindings.findChildViewById(rootView, id);
      if (advanceBack == null) {
        break missingId;
      }

      id = R.id.fengexian;
      // findChildViewById is generic in its return type, so the result is assigned here to View
      // without a cast.
      View fengexian = ViewBindings.findChildViewById(rootView, id);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.sp_file_name_set_model;
      Spinner spFileNameSetModel = ViewBindings.findChildViewById(rootView, id);
      if (spFileNameSetModel == null) {
        break missingId;
      }

      id = R.id.spOsdColor;
      Spinner spOsdColor = ViewBindings.findChildViewById(rootView, id);
      if (spOsdColor == null) {
        break missingId;
      }

      id = R.id.spRecordFormat;
      Spinner spRecordFormat = ViewBindings.findChildViewById(rootView, id);
      if (spRecordFormat == null) {
        break missingId;
      }

      id = R.id.sw_advance_xmlAdd;
      Switch swAdvanceXmlAdd = ViewBindings.findChildViewById(rootView, id);
      if (swAdvanceXmlAdd == null) {
        break missingId;
      }

      id = R.id.swProjectEdit;
      Switch swProjectEdit = ViewBindings.findChildViewById(rootView, id);
      if (swProjectEdit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_advance_recordAlwayShowHeader;
      Switch tvAdvanceRecordAlwayShowHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceRecordAlwayShowHeader == null) {
        break missingId;
      }

      id = R.id.tv_advance_recordFilerule;
      TextView tvAdvanceRecordFilerule = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceRecordFilerule == null) {
        break missingId;
      }

      id = R.id.tv_advance_recordHeadEdit;
      TextView tvAdvanceRecordHeadEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceRecordHeadEdit == null) {
        break missingId;
      }

      id = R.id.tv_advance_recordKanban;
      Switch tvAdvanceRecordKanban = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceRecordKanban == null) {
        break missingId;
      }

      id = R.id.tv_advance_recordPause;
      Switch tvAdvanceRecordPause = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceRecordPause == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a RelativeLayout.
      return new DialogRecordSetting2Binding((RelativeLayout) rootView, advanceBack, fengexian,
          spFileNameSetModel, spOsdColor, spRecordFormat, swAdvanceXmlAdd, swProjectEdit, title,
          tvAdvanceRecordAlwayShowHeader, tvAdvanceRecordFilerule, tvAdvanceRecordHeadEdit,
          tvAdvanceRecordKanban, tvAdvanceRecordPause);
    }
    // getResourceName yields the package:type/entry name of the first missing view for the
    // message; later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
