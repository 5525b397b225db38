/*
 * Binds the two-point calculation dialog's layout to typed, final fields. The inflate overloads
 * inflate R.layout.dialog_rtk_fangyang_calculate unattached, attach it to parent only on request,
 * and pass the root to bind. bind looks up nine child views one after another and either builds
 * the binding from all of them or throws NullPointerException naming the first id it could not
 * find. Callers read and write the views through the public fields; this class holds no other
 * state.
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
 * Holds the views of R.layout.dialog_rtk_fangyang_calculate: points A and B (edtValueGpsFyName,
 * edtValueGpsLat), the distance from A (edtValueFyC), the angle field, the A-B distance text, the
 * angle help icon, the add-point and sure buttons and the close icon.
 */
public final class DialogRtkFangyangCalculateBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's top element must be a LinearLayout because bind casts the
   * given view to one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so the distance from A is typed by the user.
   */
  @NonNull
  public final EditText edtValueFyC;

  /**
   * Declared as a TextView, unlike the EditTexts, so callers get only TextView methods on it even
   * though its name starts with edt.
   */
  @NonNull
  public final TextView edtValueGpsFyName;

  @NonNull
  public final TextView edtValueGpsLat;

  /**
   * Its layout id is et_angle, the only snake-case id in this layout; the lookup in bind uses that
   * id.
   */
  @NonNull
  public final EditText etAngle;

  /**
   * The two ImageViews carry no text; any click handling is attached by the dialog's owner.
   */
  @NonNull
  public final ImageView img2btnAngleAdoubt;

  @NonNull
  public final ImageView img2btnCancel;

  @NonNull
  public final TextView tv2btnRtkRemCancel;

  @NonNull
  public final TextView tv2btnRtkRemSure;

  /**
   * A TextView, so the A-B distance is shown rather than typed.
   */
  @NonNull
  public final TextView tvDistance;

  private DialogRtkFangyangCalculateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtValueFyC, @NonNull TextView edtValueGpsFyName,
      @NonNull TextView edtValueGpsLat, @NonNull EditText etAngle,
      @NonNull ImageView img2btnAngleAdoubt, @NonNull ImageView img2btnCancel,
      @NonNull TextView tv2btnRtkRemCancel, @NonNull TextView tv2btnRtkRemSure,
      @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.edtValueFyC = edtValueFyC;
    this.edtValueGpsFyName = edtValueGpsFyName;
    this.edtValueGpsLat = edtValueGpsLat;
    this.etAngle = etAngle;
    this.img2btnAngleAdoubt = img2btnAngleAdoubt;
    this.img2btnCancel = img2btnCancel;
    this.tv2btnRtkRemCancel = tv2btnRtkRemCancel;
    this.tv2btnRtkRemSure = tv2btnRtkRemSure;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRtkFangyangCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to no parent and no attaching: the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRtkFangyangCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself, which is what bind
    // needs; parent, if present, only provides layout params.
    View root = inflater.inflate(R.layout.dialog_rtk_fangyang_calculate, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRtkFangyangCalculateBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    missingId: {
      // Lookups run in field order; when several views are absent only the first is named in the
      // exception.
      id = R.id.edtValueFyC;
      EditText edtValueFyC = ViewBindings.findChildViewById(rootView, id);
      if (edtValueFyC == null) {
        break missingId;
      }

      id = R.id.edtValueGpsFyName;
      TextView edtValueGpsFyName = ViewBindings.findChildViewById(rootView, id);
      if (edtValueGpsFyName == null) {
        break missingId;
      }

      id = R.id.edtValueGpsLat;
      TextView edtValueGpsLat = ViewBindings.findChildViewById(rootView, id);
      if (edtValueGpsLat == null) {
        break missingId;
      }

      id = R.id.et_angle;
      // A view found at et_angle that is not an EditText fails on this assignment with
      // ClassCastException, not with the missing-view message.
      EditText etAngle = ViewBindings.findChildViewById(rootView, id);
      if (etAngle == null) {
        break missingId;
      }

      id = R.id.img2btnAngleAdoubt;
      ImageView img2btnAngleAdoubt = ViewBindings.findChildViewById(rootView, id);
      if (img2btnAngleAdoubt == null) {
        break missingId;
      }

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

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new DialogRtkFangyangCalculateBinding((LinearLayout) rootView, edtValueFyC,
          edtValueGpsFyName, edtValueGpsLat, etAngle, img2btnAngleAdoubt, img2btnCancel,
          tv2btnRtkRemCancel, tv2btnRtkRemSure, tvDistance);
    }
    // The exception message carries the full package:type/entry name of the id that broke the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
