/*
 * Ties a cloud presenter to a host lifecycle and shows its events on two image views. On ON_CREATE
 * it builds a CloudSetPresenter whose listener callbacks post UI work (toasts, swapping the cloud
 * icon, showing or hiding the remote-eye icon) to the views. On ON_DESTROY it releases that
 * presenter. loginCloud and setLocationToCloud both return at once unless the cloud online mode
 * preference is on. loginCloud starts the send-data service with stored credentials and server
 * settings, and setLocationToCloud broadcasts coordinates.
 */
package com.torvatec.peek2.lifecycle

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.torvatec.peek2.R
import com.torvatec.peek2.common.BaseApplication
import com.torvatec.peek2.utils.SharePreferenceUtils
import com.ralvaro.cloudInfos.CloudConstant
import com.ralvaro.presenters.CloudSetListener
import com.ralvaro.presenters.CloudSetPresenter
import com.ralvaro.services.PreviewSendDataService
import com.ralvaro.utils.CloudHelper

class CloudSetLifecycle(context: Context,imgCloudConn:ImageView,imgEyeRemote:ImageView) : LifecycleObserver {
    /**
     * Only loginCloud sets this, to true, after the online-mode check passes; nothing here sets it
     * back to false.
     */
    private var mIsOpen=false
    private val TAG = "CloudSetLifecycle";
    private var mContext=context
    private var mImgCloudConn=imgCloudConn
    private var mImgEyeRemote=imgEyeRemote
    /**
     * Stays null until ON_CREATE runs initCloudSet.
     */
    private var mCloudSetPresent : CloudSetPresenter?=null
    /**
     * Created on the first location send and reused for every later broadcast.
     */
    private var cloudLocationIntent:Intent?=null
    fun getIsOpen():Boolean{
        return mIsOpen
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        initCloudSet()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun ondestroy() {
        // The safe call skips the release when ON_CREATE never ran and no presenter exists.
        mCloudSetPresent?.release(true);
    }
    private fun initCloudSet(){
        mCloudSetPresent= CloudSetPresenter(object :CloudSetListener{

            override fun transitNetwork(isTransit: Boolean) {
            }
            override fun loginSuccess(token: String?, code:Int, msg: String?) {
                CloudHelper.getInstance().setmCloudToken(token)
                CloudHelper.getInstance().setmIsHasUploadAuthorrity(true)
                // post queues the block on the view's UI thread, so the toast still runs there
                // when the listener is called from another thread.
                mImgEyeRemote?.post{
                    BaseApplication.toast(mContext?.getString(R.string.loginOk))
                }

            }

            override fun gisUploadSuccess() {
                mImgCloudConn?.post{
                    mImgCloudConn?.setImageResource(R.mipmap.upload_cloud_open)
                }
            }

            override fun gisUploadFail(code: Int, msg: String?) {
                mImgEyeRemote?.post{
                    // msg is appended as is; with a null msg, Kotlin's nullable string
                    // concatenation appends the text "null".
                    BaseApplication.toast(mContext?.getString(R.string.gisUploadFail)+msg)
                    mImgCloudConn?.setImageResource(R.mipmap.upload_cloud_close)
                }
            }

            override fun remoteEyeOpen(isOpen: Boolean) {
                mImgEyeRemote?.post{
                    mImgEyeRemote?.visibility=if(isOpen) View.VISIBLE else View.GONE
                }
            }

            override fun logoutByOtherDevice(time: Long) {
                mImgEyeRemote?.post{
                    BaseApplication.toast(mContext?.getString(R.string.logoutByOtherDevice))
                    mImgCloudConn?.setImageResource(R.mipmap.upload_cloud_close)
                }
            }

            override fun closeService(msg: String?) {
                mImgEyeRemote?.post{
                    BaseApplication.toast(mContext?.getString(R.string.closeService)+msg)
                    mImgCloudConn?.setImageResource(R.mipmap.upload_cloud_close)
                }

            }

        },mContext)

    }
    fun loginCloud(){
        // When online mode is off this returns before mIsOpen changes, so getIsOpen keeps
        // reporting false.
        if(!SharePreferenceUtils.getCloudOnlineModel()) return
        mIsOpen=true
        // Missing credentials fall back to empty strings and are passed to the service as they
        // are.
        val username=BaseApplication.getSharedPreferences().getString(CloudConstant.KEY_REMENBER_CLOUD_USERNAME,"")
        val password=BaseApplication.getSharedPreferences().getString(CloudConstant.KEY_REMENBER_CLOUD_USERPSSWORD,"")
        // A stored address wins; otherwise the system property is used, and the literal is used
        // only when that property is unset.
        val serviceAddr=BaseApplication.getSharedPreferences().getString(CloudConstant.KEY_REMENBER_CLOUD_SERVADDR,System.getProperty("peek2.CLOUD_SERVADDR", "203.0.113.10"))
        val servicePort=BaseApplication.getSharedPreferences().getString(CloudConstant.KEY_REMENBER_CLOUD_SERVPORT,"8080")
        val gisUploadAddr=BaseApplication.getSharedPreferences().getString(CloudConstant.KEY_REMENBER_CLOUD_VIDEOSERVADDR,System.getProperty("peek2.CLOUD_VIDEOSERVADDR", "video.example"))
        val gisUploadPort=BaseApplication.getSharedPreferences().getString(CloudConstant.KEY_REMENBER_CLOUD_VIDEOSERVPORT,"8300")
        // The service takes the application context from CloudHelper, not mContext.
        PreviewSendDataService.startSendDataService(CloudHelper.getInstance().context(), serviceAddr, servicePort, username, password, gisUploadAddr, gisUploadPort)
    }
    fun setLocationToCloud(dLat: Double, dLon: Double){
        if(!SharePreferenceUtils.getCloudOnlineModel()) return
        if(cloudLocationIntent==null) {
            cloudLocationIntent= Intent(CloudConstant.ACTION_GET_JING_WEI_DU);
        }
        // dLat goes under the WEIDU key and dLon under the JINGDU key.
        cloudLocationIntent?.putExtra(CloudConstant.KEY_GET_WEIDU, dLat);
        cloudLocationIntent?.putExtra(CloudConstant.KEY_GET_JINGDU, dLon);
        BaseApplication.context().sendBroadcast(cloudLocationIntent)
        // The intent is reused, so clear the coordinates after each broadcast
        cloudLocationIntent?.removeExtra(CloudConstant.KEY_GET_WEIDU);
        cloudLocationIntent?.removeExtra(CloudConstant.KEY_GET_JINGDU);
    }
}
