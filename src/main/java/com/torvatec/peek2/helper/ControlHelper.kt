/*
 * Lazily builds one shared ControlHelper and, in the same locked step, creates its presenter
 * register and starts the light listener; getControl hands out that presenter until release tears
 * it down.
 */
package com.torvatec.peek2.helper

import com.torvatec.peek2.presenter.peek5Control.helper.LightControlHelp
import com.torvatec.peek2.presenter.register.ControlPresentImplRegister
import com.torvatec.peek2.presenter.register.ControlPresenterRegister

class ControlHelper private constructor() {

    companion object {

        @Volatile
        private var instance: ControlHelper? = null

        /**
         * Lives in the companion, so every caller shares it; getControl returns null after release
         * until getInstance runs again.
         */
        private var cPrecent: ControlPresenterRegister? = null

        fun getInstance(): ControlHelper {
            // Double-checked locking: the volatile read skips the lock once built, and the second
            // check inside stops two threads from both creating a presenter.
            return instance ?: synchronized(this) {
                instance ?: ControlHelper().also {
                    cPrecent = ControlPresentImplRegister()
                    // instance is set before initLightListener runs, so any getInstance call made
                    // during that setup returns this object instead of building another.
                    instance = it
                    LightControlHelp().initLightListener()
                }
            }
        }

    }

    fun getControl():ControlPresenterRegister? {
        return cPrecent
    }

    /**
     * After release, instance is cleared, so the next getInstance call creates a new presenter.
     */
    fun release(){
        if(cPrecent!=null){
            cPrecent?.release()
            cPrecent = null
        }
        instance = null
    }
}
