/*
 * Gives typed access to the spinner_item2 layout, a RelativeLayout root holding one TextView.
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

public final class SpinnerItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView spinnerItemName2;

  private SpinnerItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView spinnerItemName2) {
    this.rootView = rootView;
    this.spinnerItemName2 = spinnerItemName2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because attaching happens through addView
   * after inflation.
   */
  @NonNull
  public static SpinnerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItem2Binding bind(@NonNull View rootView) {
    // The lookup looks only for spinner_itemName2. A root that lacks that ID fails here with a
    // NullPointerException naming it, whatever other views the root holds.
    int id = R.id.spinner_itemName2;
    TextView spinnerItemName2 = ViewBindings.findChildViewById(rootView, id);
    if (spinnerItemName2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a RelativeLayout, or this cast throws ClassCastException.
    return new SpinnerItem2Binding((RelativeLayout) rootView, spinnerItemName2);
  }
}
