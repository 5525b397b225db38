/*
 * Gives typed access to the spinner_item layout, a RelativeLayout root holding one TextView.
 * inflate delegates to bind, which builds the binding only when that TextView is found.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView spinnerItemName;

  private SpinnerItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView spinnerItemName) {
    this.rootView = rootView;
    this.spinnerItemName = spinnerItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because attaching happens through addView
   * after inflation.
   */
  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // The lookup looks only for spinner_itemName, not spinner_itemName2. A root that lacks this ID
    // fails with a NullPointerException carrying its resource name.
    int id = R.id.spinner_itemName;
    TextView spinnerItemName = ViewBindings.findChildViewById(rootView, id);
    if (spinnerItemName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a RelativeLayout, or this cast throws ClassCastException.
    return new SpinnerItemBinding((RelativeLayout) rootView, spinnerItemName);
  }
}
