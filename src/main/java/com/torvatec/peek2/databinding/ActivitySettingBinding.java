/*
 * Holds typed references to the views of the activity_setting layout, so callers look each one up
 * only once. Both inflate methods expand the layout and pass its root to bind, which looks up
 * eight child views by id in a fixed order. Only when every lookup succeeds does bind build the
 * holder, whose fields are final. The first missing id aborts with a NullPointerException naming
 * that resource. The root is exposed twice, through getRoot and as activityTest, and both give the
 * same RelativeLayout.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityTest;

  @NonNull
  public final RadioButton advanceSettingRd;

  @NonNull
  public final RadioButton basicSetingRd;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout llFragmentCContain;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final RadioGroup settingContainerRg;

  @NonNull
  public final FrameLayout settingFragmentContain;

  @NonNull
  public final ImageView settingGoback;

  /**
   * Private, so instances come only from bind, which supplies non-null views for every argument.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTest, @NonNull RadioButton advanceSettingRd,
      @NonNull RadioButton basicSetingRd, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout llFragmentCContain, @NonNull LinearLayout llTopContainer,
      @NonNull RadioGroup settingContainerRg, @NonNull FrameLayout settingFragmentContain,
      @NonNull ImageView settingGoback) {
    this.rootView = rootView;
    this.activityTest = activityTest;
    this.advanceSettingRd = advanceSettingRd;
    this.basicSetingRd = basicSetingRd;
    this.frameLayout = frameLayout;
    this.llFragmentCContain = llFragmentCContain;
    this.llTopContainer = llTopContainer;
    this.settingContainerRg = settingContainerRg;
    this.settingFragmentContain = settingFragmentContain;
    this.settingGoback = settingGoback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays unattached, so
    // the caller must place getRoot() in a window or hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only lets it build layout
    // parameters for the root, and the one attach, if any, happens just below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root doubles as activityTest, and this cast runs before any lookup. A root that is not
      // a RelativeLayout therefore throws ClassCastException whatever its children are.
      RelativeLayout activityTest = (RelativeLayout) rootView;

      // Lookups run in this order and stop at the first miss. If both radio buttons were absent,
      // only advance_settingRd would be reported.
      id = R.id.advance_settingRd;
      RadioButton advanceSettingRd = ViewBindings.findChildViewById(rootView, id);
      if (advanceSettingRd == null) {
        break missingId;
      }

      id = R.id.basic_setingRd;
      RadioButton basicSetingRd = ViewBindings.findChildViewById(rootView, id);
      if (basicSetingRd == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.llFragmentCContain;
      LinearLayout llFragmentCContain = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentCContain == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.setting_containerRg;
      RadioGroup settingContainerRg = ViewBindings.findChildViewById(rootView, id);
      if (settingContainerRg == null) {
        break missingId;
      }

      id = R.id.setting_fragment_contain;
      FrameLayout settingFragmentContain = ViewBindings.findChildViewById(rootView, id);
      if (settingFragmentContain == null) {
        break missingId;
      }

      id = R.id.setting_goback;
      ImageView settingGoback = ViewBindings.findChildViewById(rootView, id);
      if (settingGoback == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so every field of the new binding is
      // non-null.
      return new ActivitySettingBinding((RelativeLayout) rootView, activityTest, advanceSettingRd,
          basicSetingRd, frameLayout, llFragmentCContain, llTopContainer, settingContainerRg,
          settingFragmentContain, settingGoback);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
