/*
 * Holds a non-null reference to each view of the dialog_history layout so callers can reach the
 * checkbox, search field, list, labels and button TextViews without repeated lookups. Either
 * inflate variant builds the view tree and passes its root to bind. bind looks up each required
 * child id in a fixed order and calls the private constructor only when all are found. A missing
 * child ends binding with a NullPointerException naming that id, so a caller never holds a partly
 * filled instance. The fields are final, and the object keeps no other state.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

/**
 * The root must be a RelativeLayout. bind casts the supplied view to that type, so a view of
 * another class fails with ClassCastException, but only once every child has been found.
 */
public final class DialogHistoryBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(), the one view the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final EditText edtItemSearch;

  @NonNull
  public final FrameLayout flItemSearchContain;

  @NonNull
  public final ImageView img2BtnItemSearch;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llHead1;

  @NonNull
  public final LinearLayout llTopContain;

  @NonNull
  public final RecyclerView recyDaty;

  @NonNull
  public final TextView tv2btnCancel;

  @NonNull
  public final TextView tv2btnDelete;

  @NonNull
  public final TextView tv2btnExcel;

  @NonNull
  public final TextView tvGpsData;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWellSeId;

  @NonNull
  public final TextView tvname;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DialogHistoryBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheckAll,
      @NonNull EditText edtItemSearch, @NonNull FrameLayout flItemSearchContain,
      @NonNull ImageView img2BtnItemSearch, @NonNull LinearLayout llEnd,
      @NonNull LinearLayout llHead1, @NonNull LinearLayout llTopContain,
      @NonNull RecyclerView recyDaty, @NonNull TextView tv2btnCancel,
      @NonNull TextView tv2btnDelete, @NonNull TextView tv2btnExcel, @NonNull TextView tvGpsData,
      @NonNull TextView tvOperator, @NonNull TextView tvRecordTime, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvWellSeId, @NonNull TextView tvname) {
    this.rootView = rootView;
    this.cbCheckAll = cbCheckAll;
    this.edtItemSearch = edtItemSearch;
    this.flItemSearchContain = flItemSearchContain;
    this.img2BtnItemSearch = img2BtnItemSearch;
    this.llEnd = llEnd;
    this.llHead1 = llHead1;
    this.llTopContain = llTopContain;
    this.recyDaty = recyDaty;
    this.tv2btnCancel = tv2btnCancel;
    this.tv2btnDelete = tv2btnDelete;
    this.tv2btnExcel = tv2btnExcel;
    this.tvGpsData = tvGpsData;
    this.tvOperator = tvOperator;
    this.tvRecordTime = tvRecordTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWellSeId = tvWellSeId;
    this.tvname = tvname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no layout parameters generated from a parent, so the
    // caller has to place it afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. With true it would return parent,
    // and bind would then search and cast the wrong view. Attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.dialog_history, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a lookup returns null and breaks out, id
    // still names that view. If both tvTime and tvTitle were absent, the exception would name
    // tvTime, because it is checked first and the search stops there.
    missingId: {
      id = R.id.cb_check_all;
      CheckBox cbCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckAll == null) {
        break missingId;
      }

      id = R.id.edtItemSearch;
      EditText edtItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtItemSearch == null) {
        break missingId;
      }

      id = R.id.flItemSearchContain;
      FrameLayout flItemSearchContain = ViewBindings.findChildViewById(rootView, id);
      if (flItemSearchContain == null) {
        break missingId;
      }

      id = R.id.img2BtnItemSearch;
      ImageView img2BtnItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (img2BtnItemSearch == null) {
        break missingId;
      }

      id = R.id.llEnd;
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.llHead1;
      LinearLayout llHead1 = ViewBindings.findChildViewById(rootView, id);
      if (llHead1 == null) {
        break missingId;
      }

      id = R.id.llTopContain;
      LinearLayout llTopContain = ViewBindings.findChildViewById(rootView, id);
      if (llTopContain == null) {
        break missingId;
      }

      id = R.id.recyDaty;
      RecyclerView recyDaty = ViewBindings.findChildViewById(rootView, id);
      if (recyDaty == null) {
        break missingId;
      }

      id = R.id.tv2btnCancel;
      TextView tv2btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnCancel == null) {
        break missingId;
      }

      id = R.id.tv2btnDelete;
      TextView tv2btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnDelete == null) {
        break missingId;
      }

      id = R.id.tv2btnExcel;
      TextView tv2btnExcel = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnExcel == null) {
        break missingId;
      }

      id = R.id.tvGpsData;
      TextView tvGpsData = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsData == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWellSeId;
      TextView tvWellSeId = ViewBindings.findChildViewById(rootView, id);
      if (tvWellSeId == null) {
        break missingId;
      }

      id = R.id.tvname;
      TextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      // The root cast happens only here, after all eighteen children have been found.
      return new DialogHistoryBinding((RelativeLayout) rootView, cbCheckAll, edtItemSearch,
          flItemSearchContain, img2BtnItemSearch, llEnd, llHead1, llTopContain, recyDaty,
          tv2btnCancel, tv2btnDelete, tv2btnExcel, tvGpsData, tvOperator, tvRecordTime, tvTime,
          tvTitle, tvWellSeId, tvname);
    }
    // Reached only through a break. The name has the form package:type/entry, for example
    // "com.torvatec.peek2:id/tvname" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name, giving for instance "Missing
    // required view with ID: com.torvatec.peek2:id/recyDaty".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
