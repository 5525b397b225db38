/*
 * Gives typed access to the battery_layout views: an ImageView and four TextViews, in two pairs of
 * title and value for device and terminal, under a LinearLayout root. inflate expands the layout,
 * optionally adds it to a parent, and then calls bind, which resolves the five children by id one
 * after another. A binding is built only when every lookup succeeds. Otherwise bind throws a
 * NullPointerException carrying the resource name of the first id not found. A layout that loses
 * one of these ids therefore fails when bound, not later when a field is used.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class BatteryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView previewCloseApp;

  @NonNull
  public final TextView tvBatteryDevice;

  @NonNull
  public final TextView tvBatteryDeviceTitle;

  @NonNull
  public final TextView tvBatteryTerminal;

  @NonNull
  public final TextView tvBatteryTerminalTitle;

  private BatteryLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView previewCloseApp,
      @NonNull TextView tvBatteryDevice, @NonNull TextView tvBatteryDeviceTitle,
      @NonNull TextView tvBatteryTerminal, @NonNull TextView tvBatteryTerminalTitle) {
    this.rootView = rootView;
    this.previewCloseApp = previewCloseApp;
    this.tvBatteryDevice = tvBatteryDevice;
    this.tvBatteryDeviceTitle = tvBatteryDeviceTitle;
    this.tvBatteryTerminal = tvBatteryTerminal;
    this.tvBatteryTerminalTitle = tvBatteryTerminalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A non-null parent only lets it build layout
    // parameters for the root, and the single attach happens below.
    View root = inflater.inflate(R.layout.battery_layout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Each id is searched for among rootView's descendants, in this order. The first null ends
      // the block with id naming the missing view.
      id = R.id.preview_closeApp;
      ImageView previewCloseApp = ViewBindings.findChildViewById(rootView, id);
      if (previewCloseApp == null) {
        break missingId;
      }

      id = R.id.tv_battery_device;
      TextView tvBatteryDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryDevice == null) {
        break missingId;
      }

      id = R.id.tv_battery_device_title;
      TextView tvBatteryDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_battery_terminal;
      TextView tvBatteryTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTerminal == null) {
        break missingId;
      }

      id = R.id.tv_battery_terminal_title;
      TextView tvBatteryTerminalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTerminalTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass. A root of the wrong type shows up as
      // ClassCastException only when every child was found.
      return new BatteryLayoutBinding((LinearLayout) rootView, previewCloseApp, tvBatteryDevice,
          tvBatteryDeviceTitle, tvBatteryTerminal, tvBatteryTerminalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
