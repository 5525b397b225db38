/*
 * Gives typed access to the spinner_content layout, a LinearLayout root holding one ListView.
 * inflate delegates to bind, which checks for the ListView before it builds the binding.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class SpinnerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView spinnerContent;

  private SpinnerContentBinding(@NonNull LinearLayout rootView, @NonNull ListView spinnerContent) {
    this.rootView = rootView;
    this.spinnerContent = spinnerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is attached with addView
   * only after inflation.
   */
  @NonNull
  public static SpinnerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerContentBinding bind(@NonNull View rootView) {
    // With a single view the check is written inline and needs no labeled block. A null lookup
    // throws a NullPointerException carrying the resource name of spinner_content.
    int id = R.id.spinner_content;
    ListView spinnerContent = ViewBindings.findChildViewById(rootView, id);
    if (spinnerContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a LinearLayout, or this cast throws ClassCastException.
    return new SpinnerContentBinding((LinearLayout) rootView, spinnerContent);
  }
}
