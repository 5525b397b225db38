/*
 * Combines the play-state and H.264 callbacks with a click callback in one listener type.
 */
package com.cylavik.interface_

interface OnFragmentPlayListener : OnPlayStateListener,OnH264Listener {

    fun onClick()
}
