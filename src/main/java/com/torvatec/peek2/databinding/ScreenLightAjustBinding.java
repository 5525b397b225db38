/*
 * Gives typed access to the screen_light_ajust layout: a plain View fengexianl, a SeekBar and a
 * title TextView under a RelativeLayout root. Both inflate overloads inflate the layout and pass
 * it to bind. bind finds the three views by ID and only then calls the private constructor;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class ScreenLightAjustBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View fengexianl;

  /**
   * Typed as SeekBar, so the view under screen_seekbar must be a SeekBar or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SeekBar screenSeekbar;

  @NonNull
  public final TextView title;

  private ScreenLightAjustBinding(@NonNull RelativeLayout rootView, @NonNull View fengexianl,
      @NonNull SeekBar screenSeekbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.fengexianl = fengexianl;
    this.screenSeekbar = screenSeekbar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLightAjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching uses parent.addView after inflation, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ScreenLightAjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_light_ajust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLightAjustBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order fengexianl, screen_seekbar, title. The first null breaks out with
    // id naming that view, and later views are not searched.
    missingId: {
      id = R.id.fengexianl;
      View fengexianl = ViewBindings.findChildViewById(rootView, id);
      if (fengexianl == null) {
        break missingId;
      }

      id = R.id.screen_seekbar;
      SeekBar screenSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (screenSeekbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast.
      return new ScreenLightAjustBinding((RelativeLayout) rootView, fengexianl, screenSeekbar,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
