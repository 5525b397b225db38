/*
 * Wraps the custom_spinner_dropdown_item layout, whose root is a single CheckedTextView. bind
 * looks up no children, so checkedTextViewCustom and getRoot refer to the same view. A null
 * argument gives a NullPointerException naming rootView, and a root of another type gives a
 * ClassCastException.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvatec.peek2.R;

public final class CustomSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkedTextViewCustom;

  private CustomSpinnerDropdownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkedTextViewCustom) {
    this.rootView = rootView;
    this.checkedTextViewCustom = checkedTextViewCustom;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. The inflater itself never attaches the
    // item, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.custom_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only check on the layout's shape. It fails if the root is not a
    // CheckedTextView, which includes a plain TextView.
    CheckedTextView checkedTextViewCustom = (CheckedTextView) rootView;

    return new CustomSpinnerDropdownItemBinding((CheckedTextView) rootView, checkedTextViewCustom);
  }
}
