/*
 * Tracks whether the pitch and roll angles in PeekDataInfoLiveData are still changing, and uses
 * that to end a pose reset. Each angle is sampled at most once per second. setPoseResetStart marks
 * a reset as begun and clears mIsPoseResetStop. Once both angles hold still between samples and
 * more than three seconds have passed since the start, checkPoseResetStop sets the flag back to
 * true. setStopMoveAction ends the reset at once.
 */
package com.torvatec.peek2.utils

import com.torvatec.peek2.model.peek5Data.PeekDataInfoLiveData

class MainUiPoseMoveChangeUtil {

    private var mIsPosePitchMove = false
    private var mIsPoseRollMove = false
    private var mLastPosePitch = 0.0F
    private var mLastPoseRoll = 0.0F
    private var mLastPitchTime = 0L
    private var mLastRollTime = 0L
    private var mPoseResetTime = 0L
    private var mIsPoseResetStart = false
    var mIsPoseResetStop = true

    fun checkPosePitchAngleMove() {
        if (System.currentTimeMillis() - mLastPitchTime < 1000) {
            return
        }
        mLastPitchTime = System.currentTimeMillis()
        // Movement means the angle differs from the previous sample. A null value never equals the
        // stored float, so missing data always counts as moving, while the stored angle falls back
        // to 0.
        mIsPosePitchMove = PeekDataInfoLiveData.getInstance().value?.pitchAngle != mLastPosePitch
        mLastPosePitch = PeekDataInfoLiveData.getInstance().value?.pitchAngle ?: 0F
        checkPoseResetStop()
    }

    fun checkPoseRollAngleMove() {
        if (System.currentTimeMillis() - mLastRollTime < 1000) {
            return
        }
        mLastRollTime = System.currentTimeMillis()
        mIsPoseRollMove = PeekDataInfoLiveData.getInstance().value?.rollAngle != mLastPoseRoll
        mLastPoseRoll = PeekDataInfoLiveData.getInstance().value?.rollAngle ?: 0F
        checkPoseResetStop()
    }

    private fun checkPoseResetStop() {
        if (mIsPoseResetStart && !mIsPosePitchMove && !mIsPoseRollMove
            && mPoseResetTime != 0L && System.currentTimeMillis() - mPoseResetTime > 1000 * 3
        ) {
            mIsPoseResetStart = false
            mIsPoseResetStop = true
            mPoseResetTime = 0L
        }
    }

    fun setPoseResetStart(){
        mPoseResetTime = System.currentTimeMillis()
        mIsPoseResetStop = false
        mIsPoseResetStart = true
    }

    fun setStopMoveAction(){
        mIsPoseResetStart = false
        mIsPoseResetStop = true
        mPoseResetTime = 0L
    }

}
