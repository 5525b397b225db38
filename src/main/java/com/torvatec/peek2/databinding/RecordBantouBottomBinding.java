/*
 * Binds the record_bantou_bottom layout, a LinearLayout root with eleven TextView descendants that
 * callers reach as final fields. Each inflate overload inflates the layout and hands the root to
 * bind. bind resolves the views one by one in a fixed order and stops at the first missing one.
 * The instance is built only when all eleven are present, and the missing case ends in an
 * exception that carries the resource name of the absent ID.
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

public final class RecordBantouBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot. Adding this view, not a child field, puts the whole bar into a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv2BtnAddItem;

  @NonNull
  public final TextView tv2BtnCancel;

  @NonNull
  public final TextView tv2BtnChangeItem;

  @NonNull
  public final TextView tv2BtnClearAllItem;

  @NonNull
  public final TextView tv2BtnDeleteItem;

  @NonNull
  public final TextView tv2BtnEndItem;

  @NonNull
  public final TextView tv2BtnFirstItem;

  @NonNull
  public final TextView tv2BtnLastItem;

  @NonNull
  public final TextView tv2BtnNextItem;

  @NonNull
  public final TextView tv2BtnPipeIdChange;

  @NonNull
  public final TextView tv2BtnSure;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private RecordBantouBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tv2BtnAddItem,
      @NonNull TextView tv2BtnCancel, @NonNull TextView tv2BtnChangeItem,
      @NonNull TextView tv2BtnClearAllItem, @NonNull TextView tv2BtnDeleteItem,
      @NonNull TextView tv2BtnEndItem, @NonNull TextView tv2BtnFirstItem,
      @NonNull TextView tv2BtnLastItem, @NonNull TextView tv2BtnNextItem,
      @NonNull TextView tv2BtnPipeIdChange, @NonNull TextView tv2BtnSure) {
    this.rootView = rootView;
    this.tv2BtnAddItem = tv2BtnAddItem;
    this.tv2BtnCancel = tv2BtnCancel;
    this.tv2BtnChangeItem = tv2BtnChangeItem;
    this.tv2BtnClearAllItem = tv2BtnClearAllItem;
    this.tv2BtnDeleteItem = tv2BtnDeleteItem;
    this.tv2BtnEndItem = tv2BtnEndItem;
    this.tv2BtnFirstItem = tv2BtnFirstItem;
    this.tv2BtnLastItem = tv2BtnLastItem;
    this.tv2BtnNextItem = tv2BtnNextItem;
    this.tv2BtnPipeIdChange = tv2BtnPipeIdChange;
    this.tv2BtnSure = tv2BtnSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBantouBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBantouBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns the layout root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.record_bantou_bottom, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBantouBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each field is named after its ID with the underscore removed and the next letter
      // capitalised. For example, R.id.tv2Btn_addItem maps to tv2BtnAddItem, so search the layout
      // under the underscored name.
      id = R.id.tv2Btn_addItem;
      // The assignment adds a cast to TextView. A view with this ID of an unrelated type throws
      // ClassCastException instead of reaching the null check.
      TextView tv2BtnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnAddItem == null) {
        break missingId;
      }

      id = R.id.tv2Btn_cancel;
      TextView tv2BtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnCancel == null) {
        break missingId;
      }

      id = R.id.tv2Btn_changeItem;
      TextView tv2BtnChangeItem = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnChangeItem == null) {
        break missingId;
      }

      id = R.id.tv2Btn_clearAllItem;
      TextView tv2BtnClearAllItem = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnClearAllItem == null) {
        break missingId;
      }

      id = R.id.tv2Btn_deleteItem;
      TextView tv2BtnDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnDeleteItem == null) {
        break missingId;
      }

      id = R.id.tv2Btn_endItem;
      TextView tv2BtnEndItem = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnEndItem == null) {
        break missingId;
      }

      id = R.id.tv2Btn_firstItem;
      TextView tv2BtnFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnFirstItem == null) {
        break missingId;
      }

      id = R.id.tv2Btn_lastItem;
      TextView tv2BtnLastItem = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnLastItem == null) {
        break missingId;
      }

      id = R.id.tv2Btn_nextItem;
      TextView tv2BtnNextItem = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnNextItem == null) {
        break missingId;
      }

      id = R.id.tv2Btn_pipeIdChange;
      TextView tv2BtnPipeIdChange = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnPipeIdChange == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, id is R.id.tv2Btn_sure when the block exits.
      id = R.id.tv2Btn_sure;
      TextView tv2BtnSure = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnSure == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only once every lookup has passed, so a root of another
      // type surfaces here.
      return new RecordBantouBottomBinding((LinearLayout) rootView, tv2BtnAddItem, tv2BtnCancel,
          tv2BtnChangeItem, tv2BtnClearAllItem, tv2BtnDeleteItem, tv2BtnEndItem, tv2BtnFirstItem,
          tv2BtnLastItem, tv2BtnNextItem, tv2BtnPipeIdChange, tv2BtnSure);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns that
    // int into a readable package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
