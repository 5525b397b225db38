/*
 * Probes the camera at OutInterface.PTZ_IP to find which family it belongs to, and records the
 * result with CameraInfoLiveData.setTypeNum. The HK path logs in through the HCNetSDK wrapper,
 * tries two SDK config commands and then falls back to HTTP probes for box cameras. The other
 * public checks send HTTP requests to vendor-specific paths and match fixed markers in the reply.
 * A successful check sets the type number, which CameraCheckThread polls. The constructor
 * initialises the SDK, so it must run first, and release logs the SDK session out.
 */
package com.torvatec.peek2.utils.cameraCheckUtil;

import android.text.TextUtils;
import android.util.Log;

import com.torvatec.peek2.ConstantEmum.OutInterface;
import com.torvatec.peek2.model.CameraInfoLiveData;
import com.torvatec.peek2.utils.HttpHelper;
import com.torvatec.peek2.utils.ThreadUtil;
import com.torvatec.peek2.utils.hkUtils.HkUtils;
import com.alratia.cjy.JySDK;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_TIME;
import com.hikvision.netsdk.NET_DVR_USER_V30;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Credentials;

public class CameraCheckHttpUtil {
    private final String TAG = "CameraCheckHttpUtil";

    private HttpHelper httpHelper;
    private HkCameraCheckUtil hkCameraCheckUtil;
    /**
     * Two JY probe URLs, which checkJYCamera tries in this order.
     */
    private String jyUrl;
    private String jyUrlNew;

    public CameraCheckHttpUtil() {
        jyUrl = "http://" + OutInterface.PTZ_IP + "/js/shared/Config.js";
        jyUrlNew = "http://" +OutInterface.PTZ_IP + "/cgi-bin/param.cgi";
        httpHelper = new HttpHelper();
        hkCameraCheckUtil = new HkCameraCheckUtil();
        hkCameraCheckUtil.initSDK();
    }

    /**
     * True only when both the SDK login and the classification after it succeed. Each call logs in
     * again, and CameraCheckThread repeats it every 2 s until some type is set.
     */
    public boolean hkLoginCheck() {
        if(hkCameraCheckUtil.login()) {
            if(hkLoginOk()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Classifies a device that accepted the SDK login. Config command 1006 means HK, or AJ when
     * the reported name contains MCJ20 or MCJ10. Failing that, command 118 means WWA, and failing
     * that the HTTP box-camera check decides. Returns false when nothing matches or when the HK
     * name comes back null.
     */
    private boolean hkLoginOk() {
        ThreadUtil.sleep(1000);

        //先进行海康配置检查，能拿到配置参数再获取设备名称
        if(checkHkCommand()) {
            String devName = getCameraInfo(CameraKindEmun.C_HK);
            if(devName == null) {
                return false;
            }

            // The name is stored before the type number, so it is already in place when the
            // polling thread sees a type other than -1.
            CameraInfoLiveData.Companion.getInstance().setCameraTypeName(devName, "");
            Log.e(TAG, "HK get dev name:" + devName);

            if(devName != null && (devName.contains("MCJ20") || devName.contains("MCJ10"))) {
                CameraInfoLiveData.Companion.getInstance().setTypeNum(CameraKindEmun.C_AJ);
            } else {
                CameraInfoLiveData.Companion.getInstance().setTypeNum(CameraKindEmun.C_HK);
            }
            return true;
        } else {
            //WWA摄像机命令判断
            if(checkWowoanCommand()) {
                getCameraInfo(CameraKindEmun.C_WWA);
                CameraInfoLiveData.Companion.getInstance().setTypeNum(CameraKindEmun.C_WWA);
                return true;
            } else {
                //盒式云台
                if(checkHHCamera()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Up to four attempts 500 ms apart, which means three sleeps and about 1.5 s in the worst
     * case. It stops at the first success.
     */
    private boolean checkHkCommand() {
        boolean hkResult = false;
        int reCount = 0;
        while (!hkResult) {
            // 查询是否为该SDK的摄像机（命令1006，读取用户配置）
            hkResult = HCNetSDK.getInstance().NET_DVR_GetDVRConfig(hkCameraCheckUtil.m_iLogID, 1006, hkCameraCheckUtil.iChanNum, new NET_DVR_USER_V30());
            reCount++;

            if(reCount >= 4) {
                break;
            }
            ThreadUtil.sleep(500);
        }

        return hkResult;
    }

    /**
     * Same retry pattern with up to six attempts 100 ms apart. The same NET_DVR_TIME object is
     * reused on every attempt.
     */
    private boolean checkWowoanCommand() {
        NET_DVR_TIME param = new NET_DVR_TIME();
        boolean wwResult = false;
        int reCount = 0;
        while (!wwResult) {
            // 查询是否为该SDK的摄像机（命令118，读取时间配置）
            wwResult = HCNetSDK.getInstance().NET_DVR_GetDVRConfig(hkCameraCheckUtil.m_iLogID, 118, hkCameraCheckUtil.iChanNum, param);
            reCount++;
            if(reCount >= 6) {
                break;
            }
            ThreadUtil.sleep(100);
        }
        return wwResult;
    }

    /**
     * Returns a descriptive string for the given kind. HK reads it from the SDK device config and
     * HH builds it from the HTTP DeviceInfo reply. WWA, JY, SH and any other kind return the empty
     * string.
     */
    private String getCameraInfo(int kind) {
        String cameraInfo = "";

        switch (kind) {
            case CameraKindEmun.C_HK:
                cameraInfo = HkUtils.getDeviceCfg(hkCameraCheckUtil.m_iLogID, hkCameraCheckUtil.iChanNum);
                break;
            case CameraKindEmun.C_HH: {
                try {
                    String infoCmd = "http://" + OutInterface.PTZ_IP + "/cgi/sys_get?Group=DeviceInfo";
                    String infoResult = httpHelper.Get(infoCmd, null);

                    String versiion = "";
                    String dev = "";
                    String serial = "";
                    String type = "";
                    // Each field is the text between its opening and closing tags, taken from the
                    // first occurrence. The added offsets 19, 18, 18 and 15 are the lengths of the
                    // opening strings, for example <SerialNum> plus <string> is 11 + 8. A missing
                    // tag leaves that field empty.
                    if (!TextUtils.isEmpty(infoResult) && infoResult.contains("<SerialNum><string>") && infoResult.contains("</string></SerialNum>")) {
                        int startIndex = infoResult.indexOf("<SerialNum><string>");
                        int endIndex = infoResult.indexOf("</string></SerialNum>");
                        serial = infoResult.substring(startIndex + 19, endIndex);
                    }

                    if (!TextUtils.isEmpty(infoResult) && infoResult.contains("<DeviceID><string>") && infoResult.contains("</string></DeviceID>")) {
                        int startIndex = infoResult.indexOf("<DeviceID><string>");
                        int endIndex = infoResult.indexOf("</string></DeviceID>");
                        dev = infoResult.substring(startIndex + 18, endIndex);
                    }
                    if (!TextUtils.isEmpty(infoResult) && infoResult.contains("<Firmware><string>") && infoResult.contains("</string></Firmware>")) {
                        int startIndex = infoResult.indexOf("<Firmware><string>");
                        int endIndex = infoResult.indexOf("</string></Firmware>");
                        versiion = infoResult.substring(startIndex + 18, endIndex);
                    }
                    if (!TextUtils.isEmpty(infoResult) && infoResult.contains("<Model><string>") && infoResult.contains("</string></Model>")) {
                        int startIndex = infoResult.indexOf("<Model><string>");
                        int endIndex = infoResult.indexOf("</string></Model>");
                        type = infoResult.substring(startIndex + 15, endIndex);
                    }

                    // Model X, DeviceID 7, Firmware 1.2 and SerialNum S give X_7_1.2_S. An
                    // IOException leaves the result empty.
                    cameraInfo = type + "_" + dev + "_" + versiion + "_" + serial;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            break;
            case CameraKindEmun.C_WWA:
            case CameraKindEmun.C_JY:
            case CameraKindEmun.C_SH:
                break;
        }
        return cameraInfo;
    }

    /**
     * 盒式设备分类
     */
    public boolean checkHHCamera() {
        // The DeviceInfo check decides whether this is the box family. Within that family, a
        // successful TempInfo query marks C_CHJZ and anything else marks C_HH.
        if(checkHhCType()) {
            if(checkChjzType()) {
                CameraInfoLiveData.Companion.getInstance().setTypeNum(CameraKindEmun.C_CHJZ);
            } else {
                getCameraInfo(CameraKindEmun.C_HH);
                CameraInfoLiveData.Companion.getInstance().setTypeNum(CameraKindEmun.C_HH);
            }

            return true;
        }

        return false;
    }

    private boolean checkChjzType() {
        // Both box probes send HTTP Basic auth built from the configured account and password.
        String auth = Credentials.basic(OutInterface.VideoAccount, OutInterface.VideoPassword);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", auth);

        String cmd = "http://" + OutInterface.PTZ_IP +
                "/cgi/sys_get?Channel=1&Group=TempInfo";

        try {
            String result = httpHelper.Get(cmd, headers);
            int reCount = 0;
            // A null reply is retried up to three more times, 100 ms apart, so at most four
            // requests are sent. An IOException from any request ends the check with false.
            while (result == null) {
                result = httpHelper.Get(cmd, headers);
                reCount++;
                if (reCount >= 3) {
                    break;
                }

                ThreadUtil.sleep(100);
            }
            if (result == null) {
                return false;
            } else if(result.contains("Successfully")) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    private boolean checkHhCType() {
        String auth = Credentials.basic(OutInterface.VideoAccount, OutInterface.VideoPassword);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", auth);

        String cmd = "http://" + OutInterface.PTZ_IP +
                "/cgi/sys_get?Group=DeviceInfo";

        try {
            String result = httpHelper.Get(cmd, headers);
            int reCount = 0;
            while (result == null) {
                result = httpHelper.Get(cmd, headers);
                reCount++;
                if (reCount >= 3) {
                    break;
                }

                ThreadUtil.sleep(100);
            }
            // Three listed models match explicitly. Any other reply also matches if it holds a
            // <Model> tag or a result element with code 200. A null reply after the retries, or an
            // IOException, gives false.
            if (result == null) {
                return false;
            } else if ((result != null && result.contains("<Model><string>IPD-D53Y00</string></Model>")) ||
                    (result != null && result.contains("<Model><string>IPD-C34Y00</string></Model>")) ||
                    (result != null && result.contains("<Model><string>IPC-E2A5Y10</string></Model>"))) {
                return true;
            } else {
                if(result.contains("<Model>") || result.contains("<result code=\"200\"")) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Tries the account with an empty password first, then with the configured password. Either
     * success sets C_RS.
     */
    public boolean checkRsCamera() {
        boolean isRsCamera = checkRsType(OutInterface.VideoAccount, "");
        if (isRsCamera) {
            CameraInfoLiveData.Companion.getInstance().setTypeNum(CameraKindEmun.C_RS);
            return true;
        } else {
            isRsCamera = checkRsType(OutInterface.VideoAccount, OutInterface.VideoPassword);
            if(isRsCamera) {
                CameraInfoLiveData.Companion.getInstance().setTypeNum(CameraKindEmun.C_RS);
                return true;
            }
        }

        return false;
    }

    /**
     * Matches when the /System/DeviceInfo reply contains DeviceName. Any exception, not only
     * IOException, is caught and treated as no match.
     */
    private boolean checkRsType(String name, String password) {
        String auth = Credentials.basic(name, password);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", auth);

        String cmd = "http://" + OutInterface.PTZ_IP +
                "/System/DeviceInfo";

        try {
            String result = httpHelper.Get(cmd, headers);
            if(result != null && result.contains("DeviceName")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Matches when Config.js contains new Object(), or failing that when param.cgi replies with
     * Error,return=-21. Both paths initialise JySDK before setting the type, so the SDK is ready
     * once C_JY is visible. An IOException on the first request skips the second one.
     */
    public boolean checkJYCamera() {
        try {
            String infoResult = httpHelper.Get(jyUrl, null);
            if(infoResult != null && infoResult.contains("new Object()")) {
                getCameraInfo(CameraKindEmun.C_JY);
                JySDK.getInstance().initCamera();
                CameraInfoLiveData.Companion.getInstance().setTypeNum(CameraKindEmun.C_JY);
                return true;
            } else {
                String result = httpHelper.Get(jyUrlNew, null);

                Log.e(TAG, "checkJYCamera: result = " + result);

                if (result != null && result.contains("Error,return=-21")) {
                    getCameraInfo(CameraKindEmun.C_JY);
                    JySDK.getInstance().initCamera();
                    CameraInfoLiveData.Companion.getInstance().setTypeNum(CameraKindEmun.C_JY);
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * One GET of the root page with no auth header. A reply containing the thermal-camera title
     * marks C_HSYK, and a failed request counts as no match.
     */
    public boolean checkHsykCamera() {
        String result = null;
        try {
            result = httpHelper.Get("http://" + OutInterface.PTZ_IP + "/", null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(result != null && result.contains("Infrared Thermal Network Camera")) {
            CameraInfoLiveData.Companion.getInstance().setTypeNum(CameraKindEmun.C_HSYK);
            return true;
        }

        return false;
    }

    public boolean checkAjCamera() {
        if(checkAjType()) {
            CameraInfoLiveData.Companion.getInstance().setTypeNum(CameraKindEmun.C_AJ);
            return true;
        }

        return false;
    }

    /**
     * Sends the account with an empty password, as the first RS attempt does. A reply containing
     * an <info model= element marks AJ.
     */
    private boolean checkAjType() {
        String account = OutInterface.VideoAccount;
        String password = "";
        String auth = Credentials.basic(account, password);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", auth);

        String cmd = "http://" + OutInterface.PTZ_IP + "/cgi-bin/getinfo?";
        try {
            String result = httpHelper.Get(cmd, headers);
            if(result != null && result.contains("<info model=")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Logs out the SDK session. The HTTP checks use only httpHelper, so they keep working after
     * this.
     */
    public void release() {
        if(hkCameraCheckUtil != null) {
            hkCameraCheckUtil.logout();
        }
    }
}
