/*
 * Groups one light-control state: recording and temp flags, the current and temporary light
 * states, camera zoom and action, and mode settings.
 */
package com.torvatec.peek2.model.lightControl

data class LightCInfo(
    var recording: Boolean,
    var temping: Boolean,
    var tempScreen: Boolean,
    var lightCurInfo: LightStateInfo,
    var lightTempInfo: LightStateInfo,
    var cameraZoom: Float,
    var cameraAction: Int,
    var autoModel: Boolean,
    var pipeSizeModel: Int,
    var lightSuperModel: Boolean
)
