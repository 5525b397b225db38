/*
 * Gives typed, non-null access to the six child views of the dialog_connect_state layout, whose
 * root is a RelativeLayout. The inflate overloads create the layout and then hand its root to
 * bind, while a caller holding an already inflated root can call bind directly. bind looks up each
 * view by ID and builds the binding only when all six are found. If any is missing it throws, so a
 * partly filled binding is never returned.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class DialogConnectStateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out through getRoot; unlike the child views it is not a
   * public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView connectControlConnect;

  @NonNull
  public final LinearLayout connectFirst;

  @NonNull
  public final ImageView connectVideoConnect;

  @NonNull
  public final RadioGroup radioGroupDialogConnectStatic;

  @NonNull
  public final RadioButton rbConnectMainFrame;

  @NonNull
  public final RadioButton rbConnectRepeater;

  private DialogConnectStateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView connectControlConnect, @NonNull LinearLayout connectFirst,
      @NonNull ImageView connectVideoConnect, @NonNull RadioGroup radioGroupDialogConnectStatic,
      @NonNull RadioButton rbConnectMainFrame, @NonNull RadioButton rbConnectRepeater) {
    this.rootView = rootView;
    this.connectControlConnect = connectControlConnect;
    this.connectFirst = connectFirst;
    this.connectVideoConnect = connectVideoConnect;
    this.radioGroupDialogConnectStatic = radioGroupDialogConnectStatic;
    this.rbConnectMainFrame = rbConnectMainFrame;
    this.rbConnectRepeater = rbConnectRepeater;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; inflating with
    // true would return the parent instead of the layout's own root, and bind needs the layout's
    // root.
    View root = inflater.inflate(R.layout.dialog_connect_state, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectStateBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's ID; lookups run
    // in field order, so if both connect_first and rb_connect_repeater were missing, the message
    // would name connect_first.
    missingId: {
      id = R.id.connect_control_connect;
      ImageView connectControlConnect = ViewBindings.findChildViewById(rootView, id);
      if (connectControlConnect == null) {
        break missingId;
      }

      id = R.id.connect_first;
      LinearLayout connectFirst = ViewBindings.findChildViewById(rootView, id);
      if (connectFirst == null) {
        break missingId;
      }

      id = R.id.connect_video_connect;
      ImageView connectVideoConnect = ViewBindings.findChildViewById(rootView, id);
      if (connectVideoConnect == null) {
        break missingId;
      }

      id = R.id.radioGroup_dialog_connectStatic;
      RadioGroup radioGroupDialogConnectStatic = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDialogConnectStatic == null) {
        break missingId;
      }

      id = R.id.rb_connect_mainFrame;
      RadioButton rbConnectMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (rbConnectMainFrame == null) {
        break missingId;
      }

      id = R.id.rb_connect_repeater;
      RadioButton rbConnectRepeater = ViewBindings.findChildViewById(rootView, id);
      if (rbConnectRepeater == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root element
      // to be a RelativeLayout.
      return new DialogConnectStateBinding((RelativeLayout) rootView, connectControlConnect,
          connectFirst, connectVideoConnect, radioGroupDialogConnectStatic, rbConnectMainFrame,
          rbConnectRepeater);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
