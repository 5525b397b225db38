/*
 * Turns the record_bantou_place_info layout into typed references: a LinearLayout root with two
 * EditText fields and two MySpinner views, paired by the names placeImportance and soidInfluence.
 * inflate builds the views and passes the root to bind, which finds the four children by id,
 * builds the holder, and throws a NullPointerException naming the first id it cannot find.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.MySpinner;

public final class RecordBantouPlaceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPlaceImportance;

  @NonNull
  public final EditText edtSoidInfluence;

  /**
   * The found view is assigned to MySpinner, so the view with this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final MySpinner mSpPlaceImportance;

  @NonNull
  public final MySpinner mspSoidInfluence;

  private RecordBantouPlaceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPlaceImportance, @NonNull EditText edtSoidInfluence,
      @NonNull MySpinner mSpPlaceImportance, @NonNull MySpinner mspSoidInfluence) {
    this.rootView = rootView;
    this.edtPlaceImportance = edtPlaceImportance;
    this.edtSoidInfluence = edtSoidInfluence;
    this.mSpPlaceImportance = mSpPlaceImportance;
    this.mspSoidInfluence = mspSoidInfluence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBantouPlaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBantouPlaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.record_bantou_place_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBantouPlaceInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The EditTexts are checked before the spinners; if edt_soidInfluence and
      // mSp_placeImportance are both missing, edt_soidInfluence is the one reported.
      id = R.id.edt_placeImportance;
      EditText edtPlaceImportance = ViewBindings.findChildViewById(rootView, id);
      if (edtPlaceImportance == null) {
        break missingId;
      }

      id = R.id.edt_soidInfluence;
      EditText edtSoidInfluence = ViewBindings.findChildViewById(rootView, id);
      if (edtSoidInfluence == null) {
        break missingId;
      }

      id = R.id.mSp_placeImportance;
      MySpinner mSpPlaceImportance = ViewBindings.findChildViewById(rootView, id);
      if (mSpPlaceImportance == null) {
        break missingId;
      }

      id = R.id.msp_soidInfluence;
      MySpinner mspSoidInfluence = ViewBindings.findChildViewById(rootView, id);
      if (mspSoidInfluence == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a root of
      // another type gives a ClassCastException at this point.
      return new RecordBantouPlaceInfoBinding((LinearLayout) rootView, edtPlaceImportance,
          edtSoidInfluence, mSpPlaceImportance, mspSoidInfluence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
