/*
 * Switch listener that saves each checked-state change as the show-current-zoom preference through
 * SharePreferenceUtils, keeping the CameraSetDialog given at construction.
 */
package com.torvatec.peek2.view.dialog;

import android.widget.CompoundButton;

import com.torvatec.peek2.utils.SharePreferenceUtils;

class ZoomShowListener implements CompoundButton.OnCheckedChangeListener {
    final CameraSetDialog cameraSetDialog;

    ZoomShowListener(final CameraSetDialog cameraSetDialog) {
        this.cameraSetDialog = cameraSetDialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharePreferenceUtils.setIsShowCurrentZoom(isChecked);
    }
}
