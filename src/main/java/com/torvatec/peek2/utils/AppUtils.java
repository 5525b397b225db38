/*
 * Static helpers shared across the app: device-name constants and the update URL, a device-info
 * dump for logs, serial lookup, screen brightness writes, battery and device-type checks read from
 * shared live data, and a rewrite of the static storage paths in PathInterface. The methods are
 * independent, except that setSystemScreenLight keeps the last written value in mLastScreenLight
 * to skip repeated writes. Several methods read global state (AppEngine, PeekDataInfoLiveData,
 * BaseApplication), so they assume it has already been set up.
 */
package com.torvatec.peek2.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.torvatec.peek2.ConstantEmum.DevTypeConstant;
import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.Constants;
import com.torvatec.peek2.model.peek5Data.PeekDataInfoLiveData;
import com.torvatec.peek2.view.ui.PreviewActivity;

import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;

public class AppUtils {
    // 通过不同设备类型来进行不同的功能逻辑区分(手持机)
    public static final String DEVICE_NAME = "peek2sPlus";
    public static final String DEVICE_NAME_RIFTEYE25 = "RIFTEYE25";
    public static final String DEVICE_NAME_MHC = "TestDevice1";
    public static final String DEVICE_NEUTRAL_NAME = "peek2sPlus_N";
    public static final String DEVICE_NEUTRAL_NAME_Lite = "peek2sLite_N";
    public static final String DEVICE_NAME_Lite = "peek2sLite";
    public static final String DEVICE_NAME_PeekMini = "peekMini";
    public static final String DEVICE_NAME_Peek5W7 = "peek5W7";
    public static final String DEVICE_NEUTRAL_NAME_Peek5W7 = "peek5W7_N";

    /**
     * Holds the last brightness written to system settings and starts at 0, so a first request for
     * 0 returns at once.
     */
    public static int mLastScreenLight;

    // 收集手机信息到文件中
    public static void collectDeviceInfo(PrintWriter pw) {
        String newLine = System.getProperty("line.separator");
        pw.append("日志时间:" + DateFormat.format("yyyy-MM-dd kk:mm:ss", new Date()));
        pw.append(newLine);
        // 使用反射来收集设备信息（在Build类中）
        try {
            // Writes every declared field of Build, public or not, as name = value. Reflection is
            // used so that fields added on newer releases are included. An exception on any field
            // ends the whole dump at that point.
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                String value = field.get(null).toString();
                pw.append(field.getName() + " = " + value + newLine);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns the serial number. On API levels above 26 without READ_PHONE_STATE it returns a
     * fixed text marker instead, and it returns null if the lookup throws. API 26 itself takes the
     * reflection path.
     */
    public static String setSerialNumber(Context activity) {
        String serial = null;
        try {
            if (Build.VERSION.SDK_INT > 26) {
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return "没有权限";
                }
                serial = Build.getSerial();
            } else {
                // Reads the ro.serialno property through the hidden SystemProperties class. get is
                // static, so the receiver passed to invoke is ignored.
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                serial = (String) get.invoke(c, "ro.serialno");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("doAfterContentView", "获取设备序列号失败" + e.toString());
        }
        return serial;
    }

    public static Intent getMainActivityIntent(Context context) {
        return new Intent(context, PreviewActivity.class);
    }

    /**
     * Uses the same peek2.DATA_SERVER property as MyUploadService, on port 8080, with
     * DEVICE_NAME_MHC as the type.
     */
    public static String getApkUpdateUrlStr() {
        return "http://" + System.getProperty("peek2.DATA_SERVER", "data-server.example") + ":8080/AppVersion/versionServlet.do?type=" + DEVICE_NAME_MHC;
    }

    public static String getDevName(Context context) {
        return "MHC";
    }

    /**
     * Any exception while reading the application info yields false.
     */
    public static boolean isApkInDebug() {
        try {
            ApplicationInfo info = BaseApplication.context().getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Brightness uses the 0 to 255 scale. Values below 40 are raised to 40, and the window
     * brightness is set from the value read back from settings. For example, 128 is stored and
     * read back, and the window gets 128/255 ≈ 0.502. On API 23 and later, without write
     * permission, the settings screen opens instead and nothing is stored.
     */
    public static void setSystemScreenLight(Activity activity, int screenLight) {
        // The comparison uses the raw request before it is raised to 40. After a write of 40, a
        // request of 10 is therefore still processed and writes 40 again.
        if (screenLight == mLastScreenLight) {
            return;
        }
        if (screenLight < 40) {
            screenLight = 40;
        }
        // This is stored only when the value is written, so a call after the settings screen
        // was opened still applies it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mLastScreenLight = screenLight;
            Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, screenLight);
            int tmpInt = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
            WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
            float tmpFloat = (float) tmpInt / 255;
            // The -1 default from getInt gives a negative ratio and values over 255 give more than
            // 1. In both cases the window brightness is left unchanged.
            if (tmpFloat > 0 && tmpFloat <= 1) {
                wl.screenBrightness = tmpFloat;
            }
            activity.getWindow().setAttributes(wl);
        } else if (activity != null && !Settings.System.canWrite(activity)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            if (activity != null) {
                mLastScreenLight = screenLight;
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, screenLight);
                int tmpInt = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
                WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
                float tmpFloat = (float) tmpInt / 255;
                if (tmpFloat > 0 && tmpFloat <= 1) {
                    wl.screenBrightness = tmpFloat;
                }
                activity.getWindow().setAttributes(wl);
            }

        }
    }


    /**
     * Both battery checks need the live data to already hold a value with battery info.
     */
    public static boolean isBigBattery() {
        return PeekDataInfoLiveData.Companion.getInstance().getValue().getBatteryInfo().getDesignCapacity() > Constants.BatteryBigCap;
    }

    public static boolean hasBattery() {
        return PeekDataInfoLiveData.Companion.getInstance().getValue().getBatteryInfo().getDesignCapacity() > 0;
    }

    public static boolean isPeek5() {
        // True when the current SSID contains the Peek5 SSID token; false when no SSID is known.
        if (AppEngine.wifi_SSID != null && AppEngine.wifi_SSID.contains(DevTypeConstant.Companion.getPeek5WifiSSID())) {
            return true;
        }
        return false;
    }

    public static void rememberDevInfo(String ssid) {
        // The update is handed to MAIN_EXECUTOR, so when it runs depends on that executor. An ssid
        // of "Peek_01" gives "MHC-Peek_01".
        BaseApplication.MAIN_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                AppEngine.DEV_INFO.setDev(getDevName(BaseApplication.context()) + "-" + ssid);
            }
        });

    }

    /**
     * Rewrites the static paths in place: "com.torvatec.peek2s" becomes newName and "peek2s_data"
     * becomes oldName. For example, "/x/peek2s_data/pic" with oldName "a_data" gives
     * "/x/a_data/pic". A second call finds nothing to replace unless the new names contain those
     * tokens.
     */
    public static void changeFilePath(String oldName, String newName) {
        // The first four paths swap the package token and the rest swap the data-folder token.
        // Code that copied these paths before this call keeps the old values.
        PathInterface.NEUTRAL_SAVE_PATH = PathInterface.NEUTRAL_SAVE_PATH.replace("com.torvatec.peek2s", newName);
        PathInterface.LOGO_PATH = PathInterface.LOGO_PATH.replace("com.torvatec.peek2s", newName);
        PathInterface.MANUFACTURER_PATH = PathInterface.MANUFACTURER_PATH.replace("com.torvatec.peek2s", newName);
        PathInterface.DEVICE_PATH = PathInterface.DEVICE_PATH.replace("com.torvatec.peek2s", newName);
        PathInterface.Report_PATH_NAME = PathInterface.Report_PATH_NAME.replace("peek2s_data", oldName);
        PathInterface.Bantou_PATH_NAME = PathInterface.Bantou_PATH_NAME.replace("peek2s_data", oldName);
        PathInterface.local_picture_path = PathInterface.local_picture_path.replace("peek2s_data", oldName);
        PathInterface.local_video_path = PathInterface.local_video_path.replace("peek2s_data", oldName);
        PathInterface.local_kanban_path = PathInterface.local_kanban_path.replace("peek2s_data", oldName);
        PathInterface.local_peek2s_path = PathInterface.local_peek2s_path.replace("peek2s_data", oldName);
    }

}
