/*
 * Binds the views of the dialog_biaoji_four layout to typed fields so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind looks up each required child by id in a fixed order. It either
 * builds the binding or throws, naming the first id it could not find. Every field is final and
 * set once in the private constructor, so a binding is only obtained through bind or inflate and
 * never holds a missing view.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.EditSpinner;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogBiaojiFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView biaojiCancel;

  @NonNull
  public final TextView biaojiClear;

  @NonNull
  public final TextView biaojiClearHistory;

  @NonNull
  public final TextView biaojiSure;

  /**
   * Row 1 has an EditSpinner but no TextInputLayout field, unlike rows 2 to 5 and the pipe-length
   * row below.
   */
  @NonNull
  public final EditSpinner tiEdtRow1;

  @NonNull
  public final EditSpinner tiEdtRow2;

  @NonNull
  public final EditSpinner tiEdtRow3;

  @NonNull
  public final EditSpinner tiEdtRow4;

  @NonNull
  public final EditSpinner tiEdtRow5;

  @NonNull
  public final EditSpinner tiEdtRowPipeLength;

  @NonNull
  public final TextInputLayout tlRow2;

  @NonNull
  public final TextInputLayout tlRow3;

  @NonNull
  public final TextInputLayout tlRow4;

  @NonNull
  public final TextInputLayout tlRow5;

  @NonNull
  public final TextInputLayout tlRowPipeLength;

  /**
   * Private so that only bind can create an instance, after it has checked that every view is
   * present; the constructor stores the references without further checks.
   */
  private DialogBiaojiFourBinding(@NonNull LinearLayout rootView, @NonNull TextView biaojiCancel,
      @NonNull TextView biaojiClear, @NonNull TextView biaojiClearHistory,
      @NonNull TextView biaojiSure, @NonNull EditSpinner tiEdtRow1, @NonNull EditSpinner tiEdtRow2,
      @NonNull EditSpinner tiEdtRow3, @NonNull EditSpinner tiEdtRow4, @NonNull EditSpinner tiEdtRow5,
      @NonNull EditSpinner tiEdtRowPipeLength, @NonNull TextInputLayout tlRow2,
      @NonNull TextInputLayout tlRow3, @NonNull TextInputLayout tlRow4,
      @NonNull TextInputLayout tlRow5, @NonNull TextInputLayout tlRowPipeLength) {
    this.rootView = rootView;
    this.biaojiCancel = biaojiCancel;
    this.biaojiClear = biaojiClear;
    this.biaojiClearHistory = biaojiClearHistory;
    this.biaojiSure = biaojiSure;
    this.tiEdtRow1 = tiEdtRow1;
    this.tiEdtRow2 = tiEdtRow2;
    this.tiEdtRow3 = tiEdtRow3;
    this.tiEdtRow4 = tiEdtRow4;
    this.tiEdtRow5 = tiEdtRow5;
    this.tiEdtRowPipeLength = tiEdtRowPipeLength;
    this.tlRow2 = tlRow2;
    this.tlRow3 = tlRow3;
    this.tlRow4 = tlRow4;
    this.tlRow5 = tlRow5;
    this.tlRowPipeLength = tlRowPipeLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiaojiFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated detached and the caller adds it to a window or
    // dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiaojiFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can derive layout parameters for root, but always passes false
    // for attaching, so attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_biaoji_four, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiaojiFourBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with a single
    // break instead of nested ifs; reaching the return inside means every lookup succeeded.
    missingId: {
      // Lookups run in field order, so if biaoji_cancel is found but biaoji_clear is not, id is
      // left as R.id.biaoji_clear, and only that id is reported even if later views are also
      // missing.
      id = R.id.biaoji_cancel;
      TextView biaojiCancel = ViewBindings.findChildViewById(rootView, id);
      if (biaojiCancel == null) {
        break missingId;
      }

      id = R.id.biaoji_clear;
      TextView biaojiClear = ViewBindings.findChildViewById(rootView, id);
      if (biaojiClear == null) {
        break missingId;
      }

      id = R.id.biaoji_clear_history;
      TextView biaojiClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (biaojiClearHistory == null) {
        break missingId;
      }

      id = R.id.biaoji_sure;
      TextView biaojiSure = ViewBindings.findChildViewById(rootView, id);
      if (biaojiSure == null) {
        break missingId;
      }

      id = R.id.tiEdt_row1;
      EditSpinner tiEdtRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tiEdtRow1 == null) {
        break missingId;
      }

      id = R.id.tiEdt_row2;
      EditSpinner tiEdtRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tiEdtRow2 == null) {
        break missingId;
      }

      id = R.id.tiEdt_row3;
      EditSpinner tiEdtRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tiEdtRow3 == null) {
        break missingId;
      }

      id = R.id.tiEdt_row4;
      EditSpinner tiEdtRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tiEdtRow4 == null) {
        break missingId;
      }

      id = R.id.tiEdt_row5;
      EditSpinner tiEdtRow5 = ViewBindings.findChildViewById(rootView, id);
      if (tiEdtRow5 == null) {
        break missingId;
      }

      id = R.id.tiEdt_rowPipeLength;
      EditSpinner tiEdtRowPipeLength = ViewBindings.findChildViewById(rootView, id);
      if (tiEdtRowPipeLength == null) {
        break missingId;
      }

      id = R.id.tl_row2;
      TextInputLayout tlRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tlRow2 == null) {
        break missingId;
      }

      id = R.id.tl_row3;
      TextInputLayout tlRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tlRow3 == null) {
        break missingId;
      }

      id = R.id.tl_row4;
      TextInputLayout tlRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tlRow4 == null) {
        break missingId;
      }

      id = R.id.tl_row5;
      TextInputLayout tlRow5 = ViewBindings.findChildViewById(rootView, id);
      if (tlRow5 == null) {
        break missingId;
      }

      id = R.id.tl_rowPipeLength;
      TextInputLayout tlRowPipeLength = ViewBindings.findChildViewById(rootView, id);
      if (tlRowPipeLength == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogBiaojiFourBinding((LinearLayout) rootView, biaojiCancel, biaojiClear,
          biaojiClearHistory, biaojiSure, tiEdtRow1, tiEdtRow2, tiEdtRow3, tiEdtRow4, tiEdtRow5,
          tiEdtRowPipeLength, tlRow2, tlRow3, tlRow4, tlRow5, tlRowPipeLength);
    }
    // Gives the full resource name, such as com.torvatec.peek2:id/biaoji_sure, so the message points at
    // the exact missing id. It is thrown as an unchecked exception, so callers get no compile-time
    // warning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
