/*
 * Binds the views of the activity_first layout to typed fields, so callers can use them without
 * looking up ids themselves. Either inflate overload builds the view tree and hands it to bind.
 * bind checks eleven child ids under a RelativeLayout root and calls the private constructor only
 * when all of them are found, so a binding never holds a null view. If a view is missing, bind
 * throws a NullPointerException that names its resource, and the root itself also serves as
 * firstContainer.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

/**
 * Every field is final and set once in the private constructor, so a binding keeps the exact views
 * found when bind ran.
 */
public final class ActivityFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points to the same object as rootView, because bind assigns the cast root to both; this public
   * field exposes the root while rootView stays private.
   */
  @NonNull
  public final RelativeLayout firstContainer;

  @NonNull
  public final LinearLayout llUpdateRemindContain;

  @NonNull
  public final LinearLayout llUpdatingContain;

  @NonNull
  public final TextView tv2btnCancelUpdate;

  @NonNull
  public final TextView tv2btnNotUpdate;

  @NonNull
  public final TextView tv2btnUpdateNow;

  @NonNull
  public final TextView tvNewAppMsg;

  @NonNull
  public final TextView tvNewAppVersion;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvUpdatePresent;

  @NonNull
  public final TextView tvUpdateingVersion;

  @NonNull
  public final ProgressBar updateProgressBar;

  /**
   * Private, so bind is the only caller and every argument has already been checked against null.
   */
  private ActivityFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout firstContainer, @NonNull LinearLayout llUpdateRemindContain,
      @NonNull LinearLayout llUpdatingContain, @NonNull TextView tv2btnCancelUpdate,
      @NonNull TextView tv2btnNotUpdate, @NonNull TextView tv2btnUpdateNow,
      @NonNull TextView tvNewAppMsg, @NonNull TextView tvNewAppVersion, @NonNull TextView tvSpeed,
      @NonNull TextView tvUpdatePresent, @NonNull TextView tvUpdateingVersion,
      @NonNull ProgressBar updateProgressBar) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.llUpdateRemindContain = llUpdateRemindContain;
    this.llUpdatingContain = llUpdatingContain;
    this.tv2btnCancelUpdate = tv2btnCancelUpdate;
    this.tv2btnNotUpdate = tv2btnNotUpdate;
    this.tv2btnUpdateNow = tv2btnUpdateNow;
    this.tvNewAppMsg = tvNewAppMsg;
    this.tvNewAppVersion = tvNewAppVersion;
    this.tvSpeed = tvSpeed;
    this.tvUpdatePresent = tvUpdatePresent;
    this.tvUpdateingVersion = tvUpdateingVersion;
    this.updateProgressBar = updateProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root instead
    // of parent; passing parent still lets the inflater build layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_first, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws; the root is attached
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, so the exception can name it.
    RelativeLayout firstContainer = (RelativeLayout) rootView;

    // Read only after a break, when it holds the first id, in the order below, whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.llUpdateRemindContain;
      // findChildViewById is generic, so this assignment casts; a view of another class under this
      // id throws ClassCastException instead of the missing-view error.
      LinearLayout llUpdateRemindContain = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateRemindContain == null) {
        break missingId;
      }

      id = R.id.llUpdatingContain;
      LinearLayout llUpdatingContain = ViewBindings.findChildViewById(rootView, id);
      if (llUpdatingContain == null) {
        break missingId;
      }

      id = R.id.tv2btnCancelUpdate;
      TextView tv2btnCancelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnCancelUpdate == null) {
        break missingId;
      }

      id = R.id.tv2btnNotUpdate;
      TextView tv2btnNotUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnNotUpdate == null) {
        break missingId;
      }

      id = R.id.tv2btnUpdateNow;
      TextView tv2btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.tvNewAppMsg;
      TextView tvNewAppMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAppMsg == null) {
        break missingId;
      }

      id = R.id.tvNewAppVersion;
      TextView tvNewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAppVersion == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvUpdatePresent;
      TextView tvUpdatePresent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePresent == null) {
        break missingId;
      }

      id = R.id.tvUpdateingVersion;
      TextView tvUpdateingVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateingVersion == null) {
        break missingId;
      }

      id = R.id.update_progressBar;
      ProgressBar updateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views.
      return new ActivityFirstBinding((RelativeLayout) rootView, firstContainer,
          llUpdateRemindContain, llUpdatingContain, tv2btnCancelUpdate, tv2btnNotUpdate,
          tv2btnUpdateNow, tvNewAppMsg, tvNewAppVersion, tvSpeed, tvUpdatePresent,
          tvUpdateingVersion, updateProgressBar);
    }
    // Example: if only tvSpeed is absent, the seven lookups before it succeed, id still equals
    // R.id.tvSpeed here, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
