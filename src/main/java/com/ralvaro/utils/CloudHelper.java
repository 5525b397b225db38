/*
 * Holds one process-wide set of cloud session state, reached through getInstance: the token, the
 * connection-check and upload-permission flags, and the service switch. setAppContext must run
 * first, because it initialises DbHelper_Cloud and fills the static context and SharedPreferences
 * that context(), getSharedPreferences and release depend on. closeService resets every session
 * field in one call.
 */
package com.ralvaro.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class CloudHelper {

    // token
    private String mCloudToken;
    // 云是否连接成功
    private boolean mCloudWellCheck;
    // 是否有上传权限
    private boolean mIsHasUploadAuthorrity;

    // 注意：这里千万不要存 activity 的 context ，不然 activity销毁后，无法回收内存
    private static Context appContext;
    private boolean isOpenCloudService;
    private static SharedPreferences sharedPreferences;

    public Context context() {
        return appContext;
    }

    /**
     * Both values go into static fields, so a later call replaces them for every caller.
     */
    public void setAppContext(Context mContext, SharedPreferences sharedPreferences) {
        // 初始化 dbutils
        DbHelper_Cloud.init(mContext);
        CloudHelper.appContext = mContext;
        CloudHelper.sharedPreferences = sharedPreferences;
    }

    public void release() {
        DbHelper_Cloud.getDbUtils().close();
    }

    /**
     * The holder class loads only on the first getInstance call, so the single instance is created
     * lazily and once, with the class loader giving the thread safety.
     */
    private static class Instance {
        private static final CloudHelper INSTANCE = new CloudHelper();
    }


    public static CloudHelper getInstance() {
        return Instance.INSTANCE;
    }


    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * 服务的开关，用来控制是否开始记录 ,上传参数
     */
    public boolean isOpenCloudService() {
        return isOpenCloudService;
    }

    /**
     * Switching off also drops the token, so a re-opened service needs a fresh token; switching on
     * leaves the token untouched.
     */
    public void setOpenCloudService(boolean openCloudService) {
        isOpenCloudService = openCloudService;
        if (!openCloudService) {
            mCloudToken = null;
        }
    }

    public boolean ismIsHasUploadAuthorrity() {
        return mIsHasUploadAuthorrity;
    }

    public void setmIsHasUploadAuthorrity(boolean mIsHasUploadAuthorrity) {
        this.mIsHasUploadAuthorrity = mIsHasUploadAuthorrity;
    }

    public String getmCloudToken() {
        return mCloudToken;
    }

    public void setmCloudToken(String mCloudToken) {
        this.mCloudToken = mCloudToken;
    }

    public boolean ismCloudWellCheck() {
        return mCloudWellCheck;
    }

    public void setmCloudWellCheck(boolean wellCheck) {
        this.mCloudWellCheck = wellCheck;
    }

    public void closeService() {
        setmCloudToken(null);
        setmIsHasUploadAuthorrity(false);
        setOpenCloudService(false);
        setmCloudWellCheck(false);
    }
}
