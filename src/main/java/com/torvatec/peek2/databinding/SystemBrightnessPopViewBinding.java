/*
 * Gives typed access to the views of the system_brightness_pop_view layout: a LinearLayout root
 * with four SeekBars and four TextViews. Both inflate overloads end in bind. bind finds each child
 * by ID and builds an instance only when all eight exist, and throws otherwise. The fields are
 * final and set once, so an instance refers to a single inflated tree.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class SystemBrightnessPopViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar brightnessSeekbar1;

  @NonNull
  public final SeekBar brightnessSeekbar2;

  @NonNull
  public final SeekBar brightnessSeekbar3;

  @NonNull
  public final SeekBar brightnessSeekbar4;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private SystemBrightnessPopViewBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar brightnessSeekbar1, @NonNull SeekBar brightnessSeekbar2,
      @NonNull SeekBar brightnessSeekbar3, @NonNull SeekBar brightnessSeekbar4,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.brightnessSeekbar1 = brightnessSeekbar1;
    this.brightnessSeekbar2 = brightnessSeekbar2;
    this.brightnessSeekbar3 = brightnessSeekbar3;
    this.brightnessSeekbar4 = brightnessSeekbar4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemBrightnessPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemBrightnessPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. With attach
    // false, the call returns the layout root itself, which is the view bind needs. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.system_brightness_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemBrightnessPopViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break id holds the first ID not found. If
    // brightness_seekbar3 is absent, id stays R.id.brightness_seekbar3 and the five views after it
    // are never searched.
    missingId: {
      id = R.id.brightness_seekbar1;
      SeekBar brightnessSeekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekbar1 == null) {
        break missingId;
      }

      id = R.id.brightness_seekbar2;
      SeekBar brightnessSeekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekbar2 == null) {
        break missingId;
      }

      id = R.id.brightness_seekbar3;
      SeekBar brightnessSeekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekbar3 == null) {
        break missingId;
      }

      id = R.id.brightness_seekbar4;
      SeekBar brightnessSeekbar4 = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekbar4 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new SystemBrightnessPopViewBinding((LinearLayout) rootView, brightnessSeekbar1,
          brightnessSeekbar2, brightnessSeekbar3, brightnessSeekbar4, textView1, textView2,
          textView3, textView4);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
