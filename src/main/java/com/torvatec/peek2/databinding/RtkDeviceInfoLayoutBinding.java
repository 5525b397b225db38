/*
 * Gives typed access to the views of the rtk_device_info_layout layout: one ImageView and
 * seventeen TextViews under a LinearLayout root. Both inflate overloads inflate the layout and
 * hand it to bind, and bind also accepts a view that is already inflated. bind looks up every
 * child by its R.id and calls the private constructor only once all have been found. A missing
 * child ends binding with a NullPointerException that names the first missing ID, so a returned
 * binding never holds a null view.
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

public final class RtkDeviceInfoLayoutBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout. getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, it is set once by the constructor and never reassigned. It
   * is non-null because bind will not construct the binding while any lookup returns null.
   */
  @NonNull
  public final ImageView img2btnClose;

  @NonNull
  public final TextView queryAisle;

  @NonNull
  public final TextView queryBdNum;

  @NonNull
  public final TextView queryDeviceId;

  @NonNull
  public final TextView queryIp;

  @NonNull
  public final TextView queryLocateState;

  @NonNull
  public final TextView queryMountPoint;

  @NonNull
  public final TextView queryPort;

  @NonNull
  public final TextView queryPwd;

  @NonNull
  public final TextView queryServerLink;

  @NonNull
  public final TextView querySignal;

  @NonNull
  public final TextView querySim;

  @NonNull
  public final TextView querySimNetLinkState;

  @NonNull
  public final TextView querySimNetRegisterState;

  @NonNull
  public final TextView querySoftwareVersion;

  @NonNull
  public final TextView queryTcpIp;

  @NonNull
  public final TextView queryTcpPort;

  @NonNull
  public final TextView queryUser;

  /**
   * Private, so bind is the only way to build an instance, and that keeps every field non-null. It
   * only stores its arguments and does no lookups itself.
   */
  private RtkDeviceInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img2btnClose, @NonNull TextView queryAisle, @NonNull TextView queryBdNum,
      @NonNull TextView queryDeviceId, @NonNull TextView queryIp,
      @NonNull TextView queryLocateState, @NonNull TextView queryMountPoint,
      @NonNull TextView queryPort, @NonNull TextView queryPwd, @NonNull TextView queryServerLink,
      @NonNull TextView querySignal, @NonNull TextView querySim,
      @NonNull TextView querySimNetLinkState, @NonNull TextView querySimNetRegisterState,
      @NonNull TextView querySoftwareVersion, @NonNull TextView queryTcpIp,
      @NonNull TextView queryTcpPort, @NonNull TextView queryUser) {
    this.rootView = rootView;
    this.img2btnClose = img2btnClose;
    this.queryAisle = queryAisle;
    this.queryBdNum = queryBdNum;
    this.queryDeviceId = queryDeviceId;
    this.queryIp = queryIp;
    this.queryLocateState = queryLocateState;
    this.queryMountPoint = queryMountPoint;
    this.queryPort = queryPort;
    this.queryPwd = queryPwd;
    this.queryServerLink = queryServerLink;
    this.querySignal = querySignal;
    this.querySim = querySim;
    this.querySimNetLinkState = querySimNetLinkState;
    this.querySimNetRegisterState = querySimNetRegisterState;
    this.querySoftwareVersion = querySoftwareVersion;
    this.queryTcpIp = queryTcpIp;
    this.queryTcpPort = queryTcpPort;
    this.queryUser = queryUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout attributes then get no parent
   * to be resolved against, and the caller must add the root somewhere itself.
   */
  @NonNull
  public static RtkDeviceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so the root's layout parameters can be built from it, and is
   * always told not to attach. Attaching is done here with addView, so parent must be non-null
   * whenever attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static RtkDeviceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rtk_device_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves eighteen children of rootView in a fixed order. rootView must be a LinearLayout, or
   * the cast at construction throws ClassCastException.
   */
  @NonNull
  public static RtkDeviceInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just tried.
    // Example: if query_port is absent, img2btnClose through query_mount_point are found, id is
    // set to R.id.query_port, that lookup returns null, and the exception names query_port. IDs
    // after it are never tried.
    missingId: {
      id = R.id.img2btnClose;
      ImageView img2btnClose = ViewBindings.findChildViewById(rootView, id);
      if (img2btnClose == null) {
        break missingId;
      }

      id = R.id.query_aisle;
      TextView queryAisle = ViewBindings.findChildViewById(rootView, id);
      if (queryAisle == null) {
        break missingId;
      }

      id = R.id.query_bd_num;
      TextView queryBdNum = ViewBindings.findChildViewById(rootView, id);
      if (queryBdNum == null) {
        break missingId;
      }

      id = R.id.query_device_id;
      TextView queryDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (queryDeviceId == null) {
        break missingId;
      }

      id = R.id.query_ip;
      TextView queryIp = ViewBindings.findChildViewById(rootView, id);
      if (queryIp == null) {
        break missingId;
      }

      id = R.id.query_locate_state;
      TextView queryLocateState = ViewBindings.findChildViewById(rootView, id);
      if (queryLocateState == null) {
        break missingId;
      }

      id = R.id.query_mount_point;
      TextView queryMountPoint = ViewBindings.findChildViewById(rootView, id);
      if (queryMountPoint == null) {
        break missingId;
      }

      id = R.id.query_port;
      TextView queryPort = ViewBindings.findChildViewById(rootView, id);
      if (queryPort == null) {
        break missingId;
      }

      id = R.id.query_pwd;
      TextView queryPwd = ViewBindings.findChildViewById(rootView, id);
      if (queryPwd == null) {
        break missingId;
      }

      id = R.id.query_server_link;
      TextView queryServerLink = ViewBindings.findChildViewById(rootView, id);
      if (queryServerLink == null) {
        break missingId;
      }

      id = R.id.query_signal;
      TextView querySignal = ViewBindings.findChildViewById(rootView, id);
      if (querySignal == null) {
        break missingId;
      }

      id = R.id.query_sim;
      TextView querySim = ViewBindings.findChildViewById(rootView, id);
      if (querySim == null) {
        break missingId;
      }

      id = R.id.query_sim_net_link_state;
      TextView querySimNetLinkState = ViewBindings.findChildViewById(rootView, id);
      if (querySimNetLinkState == null) {
        break missingId;
      }

      id = R.id.query_sim_net_register_state;
      TextView querySimNetRegisterState = ViewBindings.findChildViewById(rootView, id);
      if (querySimNetRegisterState == null) {
        break missingId;
      }

      id = R.id.query_software_version;
      TextView querySoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (querySoftwareVersion == null) {
        break missingId;
      }

      id = R.id.query_tcp_ip;
      TextView queryTcpIp = ViewBindings.findChildViewById(rootView, id);
      if (queryTcpIp == null) {
        break missingId;
      }

      id = R.id.query_tcp_port;
      TextView queryTcpPort = ViewBindings.findChildViewById(rootView, id);
      if (queryTcpPort == null) {
        break missingId;
      }

      id = R.id.query_user;
      TextView queryUser = ViewBindings.findChildViewById(rootView, id);
      if (queryUser == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must keep the constructor's
      // parameter order, because the seventeen TextViews share one type and a swap would still
      // compile.
      return new RtkDeviceInfoLayoutBinding((LinearLayout) rootView, img2btnClose, queryAisle,
          queryBdNum, queryDeviceId, queryIp, queryLocateState, queryMountPoint, queryPort, queryPwd,
          queryServerLink, querySignal, querySim, querySimNetLinkState, querySimNetRegisterState,
          querySoftwareVersion, queryTcpIp, queryTcpPort, queryUser);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
