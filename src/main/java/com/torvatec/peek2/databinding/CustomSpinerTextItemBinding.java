/*
 * Wraps the custom_spiner_text_item layout, whose root is itself the single TextView. bind does no
 * child lookups, so the binding's root and textViewCustom are the same view.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvatec.peek2.R;

public final class CustomSpinerTextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewCustom;

  private CustomSpinerTextItemBinding(@NonNull TextView rootView,
      @NonNull TextView textViewCustom) {
    this.rootView = rootView;
    this.textViewCustom = textViewCustom;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinerTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinerTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_spiner_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinerTextItemBinding bind(@NonNull View rootView) {
    // Explicit check, so a null argument fails with a NullPointerException naming rootView instead
    // of yielding a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a TextView, for example if the layout wraps
    // the text in a container.
    TextView textViewCustom = (TextView) rootView;

    return new CustomSpinerTextItemBinding((TextView) rootView, textViewCustom);
  }
}
