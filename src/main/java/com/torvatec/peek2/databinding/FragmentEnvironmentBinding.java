/*
 * Gives typed access to the fragment_environment layout: a LinearLayout root holding a
 * RecyclerView. inflate inflates the layout and passes the root to bind, which looks up the
 * RecyclerView and throws NullPointerException naming the id if it is absent.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class FragmentEnvironmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView environmentRecyclerview;

  /**
   * Same object as rootView, because bind casts the root into it instead of looking up a child.
   */
  @NonNull
  public final LinearLayout environmentSettingContainer;

  private FragmentEnvironmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView environmentRecyclerview,
      @NonNull LinearLayout environmentSettingContainer) {
    this.rootView = rootView;
    this.environmentRecyclerview = environmentRecyclerview;
    this.environmentSettingContainer = environmentSettingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_environment, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvironmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the only lookup, so a break here is the sole path to the exception.
      id = R.id.environment_recyclerview;
      RecyclerView environmentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (environmentRecyclerview == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a missing RecyclerView is reported before a root of
      // the wrong type raises ClassCastException.
      LinearLayout environmentSettingContainer = (LinearLayout) rootView;

      return new FragmentEnvironmentBinding((LinearLayout) rootView, environmentRecyclerview,
          environmentSettingContainer);
    }
    // Reached only through the break above; gives a message ending in
    // :id/environment_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
