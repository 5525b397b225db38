/*
 * Gives typed access to the views of the R.layout.dialog_record_setting layout. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up each required child by id and
 * calls the private constructor only once all twenty lookups succeed, so every public field of a
 * returned instance holds a non-null view. The first lookup that comes back null makes bind throw
 * a NullPointerException naming that id. The binding only holds references and sets no values or
 * listeners on the views.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.MySpinner;

/**
 * One final reference per required view; callers reach the top view only through getRoot because
 * rootView is private.
 */
public final class DialogRecordSettingBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it receives, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView advanceBack;

  @NonNull
  public final View fengexian;

  @NonNull
  public final LinearLayout llHardcodeContain;

  @NonNull
  public final LinearLayout llRecordKanbanContain;

  @NonNull
  public final LinearLayout llRecordPauseContain;

  @NonNull
  public final LinearLayout llResolution;

  @NonNull
  public final LinearLayout llXmlContain;

  /**
   * The three spinner fields are typed MySpinner, so a view of another class under their ids fails
   * the cast that the generic lookup in bind inserts, with a ClassCastException.
   */
  @NonNull
  public final MySpinner spFileNameSetModel;

  @NonNull
  public final MySpinner spRecordFormat;

  @NonNull
  public final MySpinner spResolutionSetModel;

  @NonNull
  public final Switch swAdvanceXmlAdd;

  @NonNull
  public final Switch swHardcode;

  @NonNull
  public final Switch swProjectEdit;

  @NonNull
  public final Switch swSrtOsd;

  @NonNull
  public final TextView title;

  /**
   * Typed Switch, as are tvAdvanceRecordKanban and tvAdvanceRecordPause, while the other tv fields
   * are TextView. The layout view under each of these ids must therefore be a Switch, or bind
   * throws ClassCastException on assignment.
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
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private DialogRecordSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView advanceBack, @NonNull View fengexian,
      @NonNull LinearLayout llHardcodeContain, @NonNull LinearLayout llRecordKanbanContain,
      @NonNull LinearLayout llRecordPauseContain, @NonNull LinearLayout llResolution,
      @NonNull LinearLayout llXmlContain, @NonNull MySpinner spFileNameSetModel,
      @NonNull MySpinner spRecordFormat, @NonNull MySpinner spResolutionSetModel,
      @NonNull Switch swAdvanceXmlAdd, @NonNull Switch swHardcode, @NonNull Switch swProjectEdit,
      @NonNull Switch swSrtOsd, @NonNull TextView title,
      @NonNull Switch tvAdvanceRecordAlwayShowHeader, @NonNull TextView tvAdvanceRecordFilerule,
      @NonNull TextView tvAdvanceRecordHeadEdit, @NonNull Switch tvAdvanceRecordKanban,
      @NonNull Switch tvAdvanceRecordPause) {
    this.rootView = rootView;
    this.advanceBack = advanceBack;
    this.fengexian = fengexian;
    this.llHardcodeContain = llHardcodeContain;
    this.llRecordKanbanContain = llRecordKanbanContain;
    this.llRecordPauseContain = llRecordPauseContain;
    this.llResolution = llResolution;
    this.llXmlContain = llXmlContain;
    this.spFileNameSetModel = spFileNameSetModel;
    this.spRecordFormat = spRecordFormat;
    this.spResolutionSetModel = spResolutionSetModel;
    this.swAdvanceXmlAdd = swAdvanceXmlAdd;
    this.swHardcode = swHardcode;
    this.swProjectEdit = swProjectEdit;
    this.swSrtOsd = swSrtOsd;
    this.title = title;
    this.tvAdvanceRecordAlwayShowHeader = tvAdvanceRecordAlwayShowHeader;
    this.tvAdvanceRecordFilerule = tvAdvanceRecordFilerule;
    this.tvAdvanceRecordHeadEdit = tvAdvanceRecordHeadEdit;
    this.tvAdvanceRecordKanban = tvAdvanceRecordKanban;
    this.tvAdvanceRecordPause = tvAdvanceRecordPause;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout; the object is the same one bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent from which to create layout params for the
   * root.
   */
  @NonNull
  public static DialogRecordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_record_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on the root from inflate or on any view inflated from the same layout. The twenty ids
   * are checked in field order, and the result is returned only if all of them resolve.
   */
  @NonNull
  public static DialogRecordSettingBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    // The return at the end is the only normal way out of this labeled block. Each break skips it
    // and falls through to the throw, with id still holding the lookup that failed.
    missingId: {
      // advance_back is checked first, so if it and later views are all missing, the exception
      // names advance_back alone.
      id = R.id.advance_back;
      ImageView advanceBack = ViewBindings.findChildViewById(rootView, id);
      if (advanceBack == null) {
        break missingId;
      }

      id = R.id.fengexian;
      View fengexian = ViewBindings.findChildViewById(rootView, id);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.llHardcodeContain;
      LinearLayout llHardcodeContain = ViewBindings.findChildViewById(rootView, id);
      if (llHardcodeContain == null) {
        break missingId;
      }

      id = R.id.llRecordKanbanContain;
      LinearLayout llRecordKanbanContain = ViewBindings.findChildViewById(rootView, id);
      if (llRecordKanbanContain == null) {
        break missingId;
      }

      id = R.id.llRecordPauseContain;
      LinearLayout llRecordPauseContain = ViewBindings.findChildViewById(rootView, id);
      if (llRecordPauseContain == null) {
        break missingId;
      }

      id = R.id.llResolution;
      LinearLayout llResolution = ViewBindings.findChildViewById(rootView, id);
      if (llResolution == null) {
        break missingId;
      }

      id = R.id.llXmlContain;
      LinearLayout llXmlContain = ViewBindings.findChildViewById(rootView, id);
      if (llXmlContain == null) {
        break missingId;
      }

      id = R.id.sp_file_name_set_model;
      MySpinner spFileNameSetModel = ViewBindings.findChildViewById(rootView, id);
      if (spFileNameSetModel == null) {
        break missingId;
      }

      id = R.id.spRecordFormat;
      MySpinner spRecordFormat = ViewBindings.findChildViewById(rootView, id);
      if (spRecordFormat == null) {
        break missingId;
      }

      id = R.id.sp_resolution_set_model;
      MySpinner spResolutionSetModel = ViewBindings.findChildViewById(rootView, id);
      if (spResolutionSetModel == null) {
        break missingId;
      }

      id = R.id.sw_advance_xmlAdd;
      Switch swAdvanceXmlAdd = ViewBindings.findChildViewById(rootView, id);
      if (swAdvanceXmlAdd == null) {
        break missingId;
      }

      // Example: if sw_hardcode is absent, the eleven lookups before it succeed. id equals
      // R.id.sw_hardcode when break runs, the eight lookups after it never execute, and the
      // message ends with the resource name of sw_hardcode.
      id = R.id.sw_hardcode;
      Switch swHardcode = ViewBindings.findChildViewById(rootView, id);
      if (swHardcode == null) {
        break missingId;
      }

      id = R.id.swProjectEdit;
      Switch swProjectEdit = ViewBindings.findChildViewById(rootView, id);
      if (swProjectEdit == null) {
        break missingId;
      }

      id = R.id.swSrtOsd;
      Switch swSrtOsd = ViewBindings.findChildViewById(rootView, id);
      if (swSrtOsd == null) {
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

      // The cast is not checked at compile time. If the root is not a RelativeLayout, it throws
      // ClassCastException here, even though every child was found.
      return new DialogRecordSettingBinding((RelativeLayout) rootView, advanceBack, fengexian,
          llHardcodeContain, llRecordKanbanContain, llRecordPauseContain, llResolution,
          llXmlContain, spFileNameSetModel, spRecordFormat, spResolutionSetModel, swAdvanceXmlAdd,
          swHardcode, swProjectEdit, swSrtOsd, title, tvAdvanceRecordAlwayShowHeader,
          tvAdvanceRecordFilerule, tvAdvanceRecordHeadEdit, tvAdvanceRecordKanban,
          tvAdvanceRecordPause);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message; it
    // throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause or catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
