/*
 * Binds the dialog_colorpicker layout to its RelativeLayout root, a RelativeLayout child and a
 * ColorPickerView from the top.defaults colorpicker library. inflate builds the tree and hands its
 * root to bind. bind finds both children by id before it builds the binding, and it throws for the
 * first one that is absent.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

import top.defaults.colorpicker.ColorPickerView;

public final class DialogColorpickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout colorContain;

  /**
   * The picker widget from the library, held so callers can read or set the chosen colour through
   * that library's API.
   */
  @NonNull
  public final ColorPickerView colorPicker;

  private DialogColorpickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout colorContain, @NonNull ColorPickerView colorPicker) {
    this.rootView = rootView;
    this.colorContain = colorContain;
    this.colorPicker = colorPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorpickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static DialogColorpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_colorpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorpickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // colorContain is checked first, so if both views are absent, the message names
      // colorContain.
      id = R.id.colorContain;
      RelativeLayout colorContain = ViewBindings.findChildViewById(rootView, id);
      if (colorContain == null) {
        break missingId;
      }

      id = R.id.colorPicker;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root class throws
      // ClassCastException here.
      return new DialogColorpickerBinding((RelativeLayout) rootView, colorContain, colorPicker);
    }
    // getResourceName turns the numeric id back into a readable name such as
    // com.torvatec.peek2:id/colorPicker for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
