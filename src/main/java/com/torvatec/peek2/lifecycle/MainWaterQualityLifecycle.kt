/*
 * A lifecycle observer that creates a WaterQualityPresenter on ON_CREATE and releases it on
 * ON_DESTROY. setObserver shows water quality text whenever an online reading arrives. ON_STOP
 * turns the temporary light power off and ON_RESUME restores it. setPalySuccess passes playback
 * success to the presenter and only has an effect between create and destroy.
 */
package com.torvatec.peek2.lifecycle

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.torvatec.peek2.model.WaterQualityInfo
import com.torvatec.peek2.model.WaterQualityInfoLiveData
import com.torvatec.peek2.model.lightControl.LightContrlLiveData
import com.torvatec.peek2.presenter.impl.WaterQualityPresenter

class MainWaterQualityLifecycle(private var tvShow: TextView?) : LifecycleObserver {
    private val TAG = "MainWaterQualityLifecycle"
    private var myPresenter: WaterQualityPresenter? = null

    /**
     * The owner passed in decides how long updates are delivered. Readings that are null or
     * offline leave the text and its visibility as they were, so once shown the view stays
     * visible.
     */
    fun setObserver(owner: LifecycleOwner) {
        WaterQualityInfoLiveData.getInstance().observe(owner, Observer<WaterQualityInfo> { t ->
            if (t != null && t.online) {
                tvShow?.text = t.toString()
                tvShow?.visibility = View.VISIBLE
            }
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Log.e(TAG, "onCreate: ")
        // Before this runs, setPalySuccess does nothing because of the safe call.
        myPresenter = WaterQualityPresenter()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        LightContrlLiveData.reBackLightPower()
        Log.e(TAG, "onResume: ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Log.e(TAG, "onPause: ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        LightContrlLiveData.setTempLightPower(false)
        Log.e(TAG, "onStop: ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun ondestroy() {
        Log.e(TAG, "ondestroy: ")
        // The presenter is released but the field is not cleared, so a later setPalySuccess still
        // reaches the released presenter.
        myPresenter?.release()
    }

    fun setPalySuccess() {
        myPresenter?.videoPlaySuccess()
    }
}
