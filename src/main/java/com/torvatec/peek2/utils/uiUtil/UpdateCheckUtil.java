/*
 * Checks on a background thread whether a newer app version exists and reports the outcome through
 * a listener. Constructing the object starts the check. First the update URL is probed with
 * 3-second timeouts. A 200 reply is followed by netOk, and the same thread then fetches and parses
 * the update JSON with Gson. Any other reply or exception during the probe gives netFailed. Once
 * the probe succeeds, a failed fetch, a failed parse or a nonzero code gives noUpdate. A parsed
 * reply is compared against the current version and ends in hasUpdate or noUpdate.
 */
package com.torvatec.peek2.utils.uiUtil;

import android.text.TextUtils;

import com.torvatec.peek2.model.AppUpdateInfo;
import com.torvatec.peek2.utils.AppUtils;
import com.torvatec.peek2.utils.LogUtil;
import com.torvatec.peek2.utils.VersionCheckUtil;
import com.torvatec.peek2.utils.net.HttpHelper;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateCheckUtil {
    /**
     * The installed version, passed as the second argument to the version comparison.
     */
    private String mVersion;
    /**
     * May be null; every callback is checked for that. All callbacks run on the check thread, not
     * the caller's.
     */
    private OnUpdateCheckListener onUpdateCheckListener;
    private VersionCheckUtil mVersionCheckUtil = new VersionCheckUtil();

    /**
     * Has the side effect of starting network I/O on a new thread.
     */
    public UpdateCheckUtil(String version, OnUpdateCheckListener onUpdateCheckListener) {
        mVersion = version;
        this.onUpdateCheckListener = onUpdateCheckListener;
        // Runs asynchronously, so the constructor returns before any listener call.
        checkNet();
    }

    public interface OnUpdateCheckListener {
        void netOk();
        void netFailed();
        void noUpdate();
        void hasUpdate(AppUpdateInfo appUpdateInfo);
    }

    /* Checks on a background thread whether the update server is reachable */
    private void checkNet() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    log("update check net ok?");
                    // The URL is trimmed for this probe; a malformed URL is caught below and
                    // reported as netFailed.
                    URL url = new URL(AppUtils.getApkUpdateUrlStr().trim());
                    LogUtil.error("update url = " + url);

                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    int responseCode;
                    try {
                        // Both timeouts are 3 seconds, so an unreachable server fails quickly
                        // rather than hanging the thread.
                        connection.setConnectTimeout(3*1000);
                        connection.setReadTimeout(3*1000);
                        responseCode = connection.getResponseCode();
                    } finally {
                        // Disconnects even if reading the status code throws; the exception still
                        // reaches the outer catch.
                        connection.disconnect();
                    }
                    if(HttpURLConnection.HTTP_OK == responseCode) {
                        log("update net is ready!");
                        if(onUpdateCheckListener != null) {
                            onUpdateCheckListener.netOk();
                        }
                        // Runs synchronously on the same background thread, after netOk has been
                        // delivered.
                        checkAppUpdate();
                    } else {
                        if(onUpdateCheckListener != null) {
                            onUpdateCheckListener.netFailed();
                        }
                        error("update net is failed!");
                    }

                } catch(Exception e) {
                    // Covers URL errors, timeouts and I/O failures during the probe.
                    if(onUpdateCheckListener != null) {
                        onUpdateCheckListener.netFailed();
                    }
                    error("update exception " + e.toString());
                    e.printStackTrace();
                }

            }
        });
        thread.start();

    }

    private void noUpdate() {
        if(onUpdateCheckListener != null) {
            onUpdateCheckListener.noUpdate();
        }
    }

    /**
     * Must run off the main thread because HttpHelper.Get blocks. Every failure path falls through
     * to a single noUpdate call.
     */
    private void checkAppUpdate() {
        String jsonStr;
        try {
            // Fetches the same update URL that was probed; a null result counts as a failed check.
            jsonStr = HttpHelper.Get(AppUtils.getApkUpdateUrlStr(), null);
            if (jsonStr != null) {
                AppUpdateInfo appUpdateInfo = new Gson().fromJson(jsonStr, AppUpdateInfo.class);
                // Only code 0 counts as a valid reply; any other value leads to noUpdate.
                if (appUpdateInfo != null && appUpdateInfo.getCode() == 0) {
                    log("update start check version:" + appUpdateInfo.toString());
                    checkAppVersion(appUpdateInfo);
                    return;
                }
            }
            error("update check version failed!");
        } catch (IOException e) {
            e.printStackTrace();
            error("update request version Exception: " + e.toString());
        }
        // Reached after a null reply, a nonzero code or an IOException, so listeners see these
        // failures as "no update" rather than as network failures.
        noUpdate();
    }

    /**
     * Ends in exactly one of hasUpdate or noUpdate.
     */
    private void checkAppVersion(AppUpdateInfo appUpdateInfo) {
        boolean isNeedUpdate = isNeedUpdate(appUpdateInfo);
        if (isNeedUpdate) {
            error("update need new version!");
            hasUpdate(appUpdateInfo);
        } else {
            log("update this is new version!");
            noUpdate();
        }
    }

    private void hasUpdate(AppUpdateInfo appUpdateInfo) {
        if(onUpdateCheckListener != null) {
            onUpdateCheckListener.hasUpdate(appUpdateInfo);
        }
    }

    /**
     * Missing data returns false, which the caller reports as noUpdate.
     */
    private boolean isNeedUpdate(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo != null && appUpdateInfo.getData() != null) {
            String newVersion = appUpdateInfo.getData().getNum();
            String dowloadUrl = appUpdateInfo.getData().getTransurl();
            if (!TextUtils.isEmpty(dowloadUrl)) {
                dowloadUrl = "http://" + System.getProperty("peek2.UPDATE_SERVER", "update-server.example") + ":8080" + dowloadUrl;
                // Changes the passed object in place, so the listener's hasUpdate receives the
                // absolute URL. This happens even when no update turns out to be needed.
                appUpdateInfo.getData().setTransurl(dowloadUrl);
            }
            // A true result from VersionCheckUtil means the server's version should replace the
            // installed one.
            return mVersionCheckUtil.checkVersionIsNeedUpdate(newVersion, mVersion);
        }
        error("app update error,return null!  appUpdateInfo = " + appUpdateInfo);
        return false;
    }


    private void error(String msg) {
        LogUtil.error(msg);
    }

    private void log(String msg) {
        LogUtil.log(msg);
    }

}
