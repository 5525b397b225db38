/*
 * Declares a class whose only method, initLightListener, does nothing.
 */
package com.torvatec.peek2.presenter.peek5Control.helper

class BiaodingControlHelp {

    private val TAG = "LightControlHelp"

    fun initLightListener() {
    }
}
