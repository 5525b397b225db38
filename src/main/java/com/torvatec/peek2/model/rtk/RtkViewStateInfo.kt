package com.torvatec.peek2.model.rtk

/**
 * Status codes for the SIM and RTCM indicators. Each field defaults to 0.
 */
class RtkViewStateInfo(
    var simStateImage: Int = 0,      //1 2 3 4
    var simStateColor: Int = 0,      // r y g
    var rtcmStateImage: Int = 0,     //1 2 3 4
    var rtcmStateColor: Int = 0      // r y g
)
