/*
 * Gives typed access to the fragment_haikang_player layout: a RelativeLayout root holding one
 * SurfaceView. inflate inflates the layout and passes the root to bind, which looks up the
 * SurfaceView and throws NullPointerException naming its id when it is absent.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class FragmentHaikangPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child reference kept; any other views in the layout are reachable only through
   * getRoot.
   */
  @NonNull
  public final SurfaceView surfaceViewHk;

  private FragmentHaikangPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView surfaceViewHk) {
    this.rootView = rootView;
    this.surfaceViewHk = surfaceViewHk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHaikangPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHaikangPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; parent only supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_haikang_player, parent, false);
    // addView is called directly, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHaikangPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The single required lookup; a null result breaks out with id left as surfaceView_Hk for
      // the message.
      id = R.id.surfaceView_Hk;
      SurfaceView surfaceViewHk = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewHk == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new FragmentHaikangPlayerBinding((RelativeLayout) rootView, surfaceViewHk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
