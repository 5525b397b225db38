/*
 * Binds the two text views of record_end_layout, tv_record_pause and tv_record_stop, to final
 * fields under a LinearLayout root. The inflate methods build the tree and pass its root to bind.
 * bind looks up each view among the root's descendants and throws, naming the first id it cannot
 * find.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class RecordEndLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecordPause;

  @NonNull
  public final TextView tvRecordStop;

  private RecordEndLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRecordPause,
      @NonNull TextView tvRecordStop) {
    this.rootView = rootView;
    this.tvRecordPause = tvRecordPause;
    this.tvRecordStop = tvRecordStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the check below, so the parent only supplies LayoutParams here.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.record_end_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordEndLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_record_pause is checked first, so if both views are absent, the error names this id.
      id = R.id.tv_record_pause;
      TextView tvRecordPause = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPause == null) {
        break missingId;
      }

      id = R.id.tv_record_stop;
      TextView tvRecordStop = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails with a ClassCastException if the layout's
      // outer element has another type.
      return new RecordEndLayoutBinding((LinearLayout) rootView, tvRecordPause, tvRecordStop);
    }
    // Reached only after a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
