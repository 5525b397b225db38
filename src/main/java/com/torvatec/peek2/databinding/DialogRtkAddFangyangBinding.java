/*
 * Binds the add-point dialog's layout to typed, final fields. Either inflate overload inflates
 * R.layout.dialog_rtk_add_fangyang without attaching it, attaches the root to parent only when
 * asked, and hands the root to bind. bind looks up all six child views by id, in field order, and
 * returns the binding. If any view is missing, it throws NullPointerException naming the first
 * missing id. The views are fixed at bind time, so a binding always refers to the views found
 * then.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

/**
 * Holds the views of R.layout.dialog_rtk_add_fangyang: the point name, latitude and longitude
 * fields, the use-current-position and save buttons and the close icon.
 */
public final class DialogRtkAddFangyangBinding implements ViewBinding {
  /**
   * The view bind was given, returned by getRoot; bind casts it to LinearLayout, so the layout's
   * top element must be one or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three text fields are EditTexts, so their content is user input; any parsing of the
   * coordinates happens outside this class.
   */
  @NonNull
  public final EditText edtValueGpsFyName;

  @NonNull
  public final EditText edtValueGpsLat;

  @NonNull
  public final EditText edtValueGpsLon;

  @NonNull
  public final ImageView img2btnCancel;

  @NonNull
  public final TextView tv2btnRtkRemSure;

  @NonNull
  public final TextView tv2btnRtkUseCurrentPos;

  private DialogRtkAddFangyangBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtValueGpsFyName, @NonNull EditText edtValueGpsLat,
      @NonNull EditText edtValueGpsLon, @NonNull ImageView img2btnCancel,
      @NonNull TextView tv2btnRtkRemSure, @NonNull TextView tv2btnRtkUseCurrentPos) {
    this.rootView = rootView;
    this.edtValueGpsFyName = edtValueGpsFyName;
    this.edtValueGpsLat = edtValueGpsLat;
    this.edtValueGpsLon = edtValueGpsLon;
    this.img2btnCancel = img2btnCancel;
    this.tv2btnRtkRemSure = tv2btnRtkRemSure;
    this.tv2btnRtkUseCurrentPos = tv2btnRtkUseCurrentPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRtkAddFangyangBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the inflated root gets no layout params from a parent
    // and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRtkAddFangyangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; a non-null parent only supplies layout params. Attaching by hand below keeps the
    // root as the view handed to bind.
    View root = inflater.inflate(R.layout.dialog_rtk_add_fangyang, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRtkAddFangyangBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    missingId: {
      // Each lookup assigns the result to a typed local, so a view of the wrong class at this id
      // fails with ClassCastException rather than the missing-view error.
      id = R.id.edtValueGpsFyName;
      EditText edtValueGpsFyName = ViewBindings.findChildViewById(rootView, id);
      if (edtValueGpsFyName == null) {
        break missingId;
      }

      id = R.id.edtValueGpsLat;
      EditText edtValueGpsLat = ViewBindings.findChildViewById(rootView, id);
      if (edtValueGpsLat == null) {
        break missingId;
      }

      id = R.id.edtValueGpsLon;
      EditText edtValueGpsLon = ViewBindings.findChildViewById(rootView, id);
      if (edtValueGpsLon == null) {
        break missingId;
      }

      id = R.id.img2btnCancel;
      ImageView img2btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (img2btnCancel == null) {
        break missingId;
      }

      id = R.id.tv2btnRtkRemSure;
      TextView tv2btnRtkRemSure = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnRtkRemSure == null) {
        break missingId;
      }

      id = R.id.tv2btnRtkUseCurrentPos;
      TextView tv2btnRtkUseCurrentPos = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnRtkUseCurrentPos == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new DialogRtkAddFangyangBinding((LinearLayout) rootView, edtValueGpsFyName,
          edtValueGpsLat, edtValueGpsLon, img2btnCancel, tv2btnRtkRemSure, tv2btnRtkUseCurrentPos);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
