/*
 * Binds the task-position dialog's layout to typed, final fields. The inflate overloads inflate
 * R.layout.dialog_rtk_setposition_norecording unattached, attach it to parent only on request, and
 * pass the root to bind. bind looks up the two EditSpinner fields, the GPS text, the close icon
 * and the two buttons by id, in field order. It returns the binding when all six exist, and
 * otherwise throws NullPointerException naming the first missing id. The binding adds no listeners
 * or data of its own.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.EditSpinner;

/**
 * Holds the views of R.layout.dialog_rtk_setposition_norecording: the task name and start well
 * fields (edtValueGpsFyName, edtValueGpsLat), the GPS text (edtValueGpsLon), the cancel and save
 * buttons and the close icon.
 */
public final class DialogRtkSetpositionNorecordingBinding implements ViewBinding {
  /**
   * The given root, cast to LinearLayout in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both inputs are the custom EditSpinner view, so the layout must declare that class at these
   * ids; a plain EditText there would fail in bind with ClassCastException.
   */
  @NonNull
  public final EditSpinner edtValueGpsFyName;

  @NonNull
  public final EditSpinner edtValueGpsLat;

  /**
   * A TextView despite the edt prefix, so callers get only TextView methods on it.
   */
  @NonNull
  public final TextView edtValueGpsLon;

  @NonNull
  public final ImageView img2btnCancel;

  @NonNull
  public final TextView tv2btnRtkRemCancel;

  @NonNull
  public final TextView tv2btnRtkRemSure;

  private DialogRtkSetpositionNorecordingBinding(@NonNull LinearLayout rootView,
      @NonNull EditSpinner edtValueGpsFyName, @NonNull EditSpinner edtValueGpsLat,
      @NonNull TextView edtValueGpsLon, @NonNull ImageView img2btnCancel,
      @NonNull TextView tv2btnRtkRemCancel, @NonNull TextView tv2btnRtkRemSure) {
    this.rootView = rootView;
    this.edtValueGpsFyName = edtValueGpsFyName;
    this.edtValueGpsLat = edtValueGpsLat;
    this.edtValueGpsLon = edtValueGpsLon;
    this.img2btnCancel = img2btnCancel;
    this.tv2btnRtkRemCancel = tv2btnRtkRemCancel;
    this.tv2btnRtkRemSure = tv2btnRtkRemSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRtkSetpositionNorecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRtkSetpositionNorecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_rtk_setposition_norecording, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRtkSetpositionNorecordingBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.edtValueGpsFyName;
      // Assigning to a typed local checks the class: a view of another type at this id fails with
      // ClassCastException rather than the missing-view error.
      EditSpinner edtValueGpsFyName = ViewBindings.findChildViewById(rootView, id);
      if (edtValueGpsFyName == null) {
        break missingId;
      }

      id = R.id.edtValueGpsLat;
      EditSpinner edtValueGpsLat = ViewBindings.findChildViewById(rootView, id);
      if (edtValueGpsLat == null) {
        break missingId;
      }

      id = R.id.edtValueGpsLon;
      TextView edtValueGpsLon = ViewBindings.findChildViewById(rootView, id);
      if (edtValueGpsLon == null) {
        break missingId;
      }

      // Lookups stop at the first missing id, so if several views are absent only that one is
      // reported.
      id = R.id.img2btnCancel;
      ImageView img2btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (img2btnCancel == null) {
        break missingId;
      }

      id = R.id.tv2btnRtkRemCancel;
      TextView tv2btnRtkRemCancel = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnRtkRemCancel == null) {
        break missingId;
      }

      id = R.id.tv2btnRtkRemSure;
      TextView tv2btnRtkRemSure = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnRtkRemSure == null) {
        break missingId;
      }

      // Reached only when every one of the six lookups returned a view.
      return new DialogRtkSetpositionNorecordingBinding((LinearLayout) rootView, edtValueGpsFyName,
          edtValueGpsLat, edtValueGpsLon, img2btnCancel, tv2btnRtkRemCancel, tv2btnRtkRemSure);
    }
    // The message gives the id's full package:type/entry name, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
