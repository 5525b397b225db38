/*
 * Turns the record_bantou_list_container layout into typed references: a ConstraintLayout root and
 * eleven TextViews with ids title1 to title11. inflate builds the views and hands the root to
 * bind, which looks up each title by id and exposes the root a second time as
 * llRecordListContainer. RecordBantouInputBinding also calls bind on the view its layout includes
 * under ll_recordListContainer, so this class works both on a freshly inflated tree and on a part
 * of a larger one.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class RecordBantouListContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout llRecordListContainer;

  /**
   * Fields follow the lexical order of the id names, which is why title10 and title11 come right
   * after title1.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title10;

  @NonNull
  public final TextView title11;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  @NonNull
  public final TextView title8;

  @NonNull
  public final TextView title9;

  private RecordBantouListContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llRecordListContainer, @NonNull TextView title1,
      @NonNull TextView title10, @NonNull TextView title11, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView title5,
      @NonNull TextView title6, @NonNull TextView title7, @NonNull TextView title8,
      @NonNull TextView title9) {
    this.rootView = rootView;
    this.llRecordListContainer = llRecordListContainer;
    this.title1 = title1;
    this.title10 = title10;
    this.title11 = title11;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.title8 = title8;
    this.title9 = title9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBantouListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBantouListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because the view is added by a separate
    // addView call.
    View root = inflater.inflate(R.layout.record_bantou_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBantouListContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting the root throws a ClassCastException when bind is handed a view of another type,
      // for example an included view that is not a ConstraintLayout.
      ConstraintLayout llRecordListContainer = (ConstraintLayout) rootView;

      // Lookups run in the order title1, title10, title11, then title2 to title9, which decides
      // which id is reported: if title3 and title10 are both missing, title10 is checked first and
      // named in the exception.
      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title10;
      TextView title10 = ViewBindings.findChildViewById(rootView, id);
      if (title10 == null) {
        break missingId;
      }

      id = R.id.title11;
      TextView title11 = ViewBindings.findChildViewById(rootView, id);
      if (title11 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title7;
      TextView title7 = ViewBindings.findChildViewById(rootView, id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.title8;
      TextView title8 = ViewBindings.findChildViewById(rootView, id);
      if (title8 == null) {
        break missingId;
      }

      id = R.id.title9;
      TextView title9 = ViewBindings.findChildViewById(rootView, id);
      if (title9 == null) {
        break missingId;
      }

      return new RecordBantouListContainerBinding((ConstraintLayout) rootView,
          llRecordListContainer, title1, title10, title11, title2, title3, title4, title5, title6,
          title7, title8, title9);
    }
    // id still holds the resource of the lookup that broke out of the block, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
