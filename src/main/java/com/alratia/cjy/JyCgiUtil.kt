/*
 * Sends HTTP GET requests to a camera's CGI endpoints and parses the plain-text replies line by
 * line. The host and credentials come from OutInterface and are placed in the query of each base
 * URL. One lazily created instance is shared through getInstance. Every request goes through Get,
 * which blocks on a single reused OkHttp client and returns null on any failure.
 * getAVStreamAbility(url) extracts resolution values for both get queries, setAVStream compares
 * and changes the resolution on a worker thread and posts the result to MHCSettingLiveData, and
 * getZoomNum reads the zoom position.
 */
package com.alratia.cjy

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Process
import android.util.Log
import com.torvatec.peek2.ConstantEmum.OutInterface
import com.torvatec.peek2.common.AppEngine
import com.torvatec.peek2.model.CameraInfoLiveData
import com.torvatec.peek2.model.MHCSettingLiveData
import com.torvatec.peek2.service.killSelfService
import com.google.gson.Gson
import java.io.IOException
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request

class JyCgiUtil private constructor() {
    private val TAG = "JyCgiUtil0"
    private var client: OkHttpClient? = null
    private val BASE_URL = "http://${OutInterface.PTZ_IP}/cgi-bin/ptz.cgi?userName=${OutInterface.VideoAccount}&password=${OutInterface.VideoPassword}"
    private val BASE_PARAM = "http://${OutInterface.PTZ_IP}/cgi-bin/param.cgi?userName=${OutInterface.VideoAccount}&password=${OutInterface.VideoPassword}"

    private var gson = Gson()

    companion object {
        private var instance: JyCgiUtil? = null

        // Double-checked creation: the unlocked check skips the lock once the instance exists, and
        // the second check inside synchronized keeps two racing threads from each building one.
        fun getInstance(): JyCgiUtil {
            return instance ?: synchronized(this) {
                instance ?: JyCgiUtil().also { instance = it }
            }
        }
    }

    fun restartAPP(context: Context, delayedTime: Long) {
        // Clears the camera type to -1 and an empty name before the process dies.
        CameraInfoLiveData.getInstance().setTypeNum(-1)
        CameraInfoLiveData.getInstance().setTypeName("")
        //启动 killSelfService 以实现重启
        val stop = Intent(context, killSelfService::class.java)
        // The service receives the package name and delay as extras, and it must be started before
        // killProcess because nothing after that call runs.
        stop.putExtra("PackageName", context.packageName)
        stop.putExtra("Delayed", delayedTime)
        context.startService(stop)
        //退出本应用
        Process.killProcess(Process.myPid())
    }

    fun setAVStream(resolution:String,mHandler:Handler) {
        Thread {
            val avStream = getAVStream()
            // If the camera's current resolution already contains the requested one, for example
            // "1920x1080" against "1920x1080", no set request is sent and only the mode is marked
            // as set.
            if(avStream != null && avStream.contains(resolution)){
                MHCSettingLiveData.getInstance().value?.RESOLUTION_MODE = MHCSettingLiveData.KE_RESOLUTION_SET
                // The current value is changed in place and posted again so observers are notified
                // on the main thread.
                MHCSettingLiveData.getInstance().postValue(MHCSettingLiveData.getInstance().value)
                return@Thread
            }
            val streamUrl = BASE_PARAM + "&action=set&type=AVStream&cameraID=1&streamID=1&resolution=${resolution}"
            // Only the part before "?" is logged, which keeps the credentials in the query out of
            // the log.
            Log.e(TAG, "getAVStreamAbility: streamUrl = "+streamUrl.substringBefore("?") )
            val resultDataRes = Get(streamUrl)
            if (resultDataRes != null) {
                try {
                    Log.e(TAG, "getAVStreamAbility: result = \n" + resultDataRes)
                    if (resultDataRes.contains("OK")){
                    }
                    // The mode is marked as set whether or not the reply contains OK, and also
                    // when the reply is null, so observers always see the request as finished.
                    MHCSettingLiveData.getInstance().value?.RESOLUTION_MODE = MHCSettingLiveData.KE_RESOLUTION_SET
                } catch (e: Exception) {
                    Log.e(TAG, "getAVStreamAbility: $e")
                }
            }else{
                MHCSettingLiveData.getInstance().value?.RESOLUTION_MODE = MHCSettingLiveData.KE_RESOLUTION_SET
            }
            MHCSettingLiveData.getInstance().postValue(MHCSettingLiveData.getInstance().value)
        }.start()
    }

    fun getAVStream():String?{
        var result = getAVStreamAbility(BASE_PARAM+"&action=get&type=AVStream&cameraID=1&streamID=1")
        // Returns the first resolution found in the get reply, or null when the request failed or
        // no line carried a resolution.
        if(result.size > 0)
            return result[0]
        else return null
    }

    fun getAVStreamAbility():ArrayList<String>{
        var result = getAVStreamAbility(BASE_PARAM+"&action=get&type=streamAbility&cameraID=1&streamID=1")
        return result
    }

    /**
     * Returns an empty list when the request fails, so callers cannot tell a failure from a reply
     * without resolutions.
     */
    fun getAVStreamAbility(streamUrl:String):ArrayList<String>{
        Log.e(TAG, "getAVStreamAbility: streamUrl = "+streamUrl.substringBefore("?") )
        val resultDataRes = Get(streamUrl)
        var resultList = arrayListOf<String>()
        if (resultDataRes != null) {
            try {
                val strings = resultDataRes.split("\n")
                Log.e(TAG, "getAVStreamAbility: result = \n" + resultDataRes)
                for (s in strings) {
                    if (s.contains("resolution=")) {
                        // 11 is the length of "resolution=", so "resolution=1280x720" yields
                        // "1280x720", and anything before the key on that line is dropped.
                        val substring = s.substring(s.indexOf("resolution=") + 11)
                        // The first repeated value ends the whole scan, so later lines are not
                        // read.
                        if(resultList.contains(substring))break
                        resultList.add(substring)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "getAVStreamAbility: $e")
            }
        }
        return resultList
    }

    @Throws(IOException::class)
    fun getZoomNum(): Float {
        var url = BASE_URL + "&action= getPosition&cameraID=1"
        HashMap<String, String>()
        Log.v(TAG, "getZoomNum: ${url.substringBefore("?")} null")
        url = "http://${OutInterface.PTZ_IP}/cgi-bin/ptz.cgi?userName=admin&password=YOUR_PASSWORD&action=getPosition&cameraID=1"
        // This is a blocking call, so the caller must be off the main thread. On the main thread
        // Android throws on network access, and Get turns that into null.
        val resultDataRes = Get(url)
        Log.v(TAG, "getZoomNum: ${url.substringBefore("?")} ${resultDataRes}")
        if (resultDataRes != null) {
            try {
                val strings = resultDataRes.split("\n")
                for (s in strings) {
                    if (s.contains("zoom=")) {
                        val substring = s.substring(s.indexOf("zoom=") + 5)
                        // The parsed value is also cached in AppEngine.jyZoomNum, so for
                        // "zoom=2.5" both get 2.5.
                        AppEngine.jyZoomNum = substring.toFloat()
                        return substring.toFloat()
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "getZoomNum: $e")
            }
        }
        // Returns 1 when there is no reply, no zoom= line, or a value that does not parse as a
        // float, since toFloat's exception is caught above.
        return 1f
    }


    @Throws(IOException::class)
    private fun Get(url: String): String? {
        // The client is built on first use and then reused, so its connection pool is shared
        // across all requests.
        if (client == null) {
            client =  OkHttpClient.Builder()
                .connectionPool(ConnectionPool(15, 10L, TimeUnit.MINUTES))//链接池里面的最大空闲链接数 15个，每个链接的闲置时间 10 分钟
                .proxy(Proxy.NO_PROXY)
                .build()
        }
        val builder = Request.Builder()
        builder.url(url)
        var responseString: String? = null
        try {
            // execute blocks until the reply arrives. Any exception, including a connection
            // failure, is caught below, so callers get null rather than an exception.
            val response = client?.newCall(builder.build())?.execute()
            if (response != null) {
                responseString = response.body()?.string()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "ymh okhttp get error:" + e)
        }
        return responseString
    }
}
