/*
 * Holds the storage folders, branding-file paths and device label as mutable static fields that
 * the rest of the app reads. The defaults describe one layout. resetNsp3ctPath and
 * resetBwellRIFTEYE25Path overwrite every non-final field for another layout. On API 30 or later
 * with BaseApplication.needAndroid30 set, all three reset methods rebuild the device,
 * manufacturer, logo and save paths as FileUtil.getFileSavePath() plus Report_PATH_NAME.
 */
package com.torvatec.peek2.ConstantEmum;

import android.os.Build;

import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.utils.FileUtil;

public class PathInterface {

    public static String DEVICE_PATH = "mnt/sdcard/Android/obj/com.NSP3CT.MHC/device.txt";
    public static final String NEUTRAL_DEVICE_FILENAME = "device.txt";
    public static String LOGO_PATH = "mnt/sdcard/Android/obj/com.NSP3CT.MHC/logo.png";
    public static final String NEUTRAL_LOGO_FILENAME = "logo.png";
    public static String MANUFACTURER_PATH = "mnt/sdcard/Android/obj/com.NSP3CT.MHC/manufacturer.txt";
    public static final String NEUTRAL_MENUFACTURER_FILENAME = "manufacturer.txt";

    public static final String DOC_TEMPLATE_RFL_NAME = "documentNew2.rfl";
    public static final String DOC_TEMPLATE_RFL_NAME_EN = "documentEn2.rfl";
    public static final String DOC_TEMPLATE_RFL_NAME_TW = "document_Tw2.rfl";
    public static final String DOC_TEMPLATE_XML_NAME = "document.xml";
    public static final String DOC_TEMPLATE_ZIP_NAME = "report_pipe.zip";
    public static String NEUTRAL_SAVE_PATH = "mnt/sdcard/Android/obj/com.NSP3CT.MHC/";
    /**
     * Folder fields from here on start and end with a slash, so appending one to a base path, as
     * the reset methods do with Report_PATH_NAME, supplies the separator. local_Downloads_path is
     * the exception and has no leading slash.
     */
    public static String local_peek2s_path = "/peek2s_data/";
    public static String Report_PATH_NAME = "/peek2s_data/report/";
    public static String Bantou_PATH_NAME = "/peek2s_data/Information/";
    public static String local_Downloads_path = "Peek2S/";
    public static String local_video_path = "/peek2s_data/video/";
    public static String local_kanban_path = "/peek2s_data/kanban/";
    public static String local_picture_path = "/peek2s_data/capture/";

    /**
     * Device label; each flavor reset method replaces it with its own label.
     */
    public static String Checkout_Equipment = "Peek2S";
    public static final String DOC_TEMPLATE_LOGO_NAME_MHC = "image1_mhc.jpeg";
    public static final String DOC_TEMPLATE_LOGO_NAME_PEEK2S = "image1_peek2s.jpeg";

    /**
     * Refreshes only the four report-related paths from the current Report_PATH_NAME and leaves
     * the folder fields alone. Example: with the default Report_PATH_NAME, DEVICE_PATH becomes
     * getFileSavePath() + "/peek2s_data/report/device.txt".
     */
    public static void resetNeedAndroid30(){
        // Both conditions must hold. Below API 30, or with needAndroid30 false, nothing changes
        // and the fixed paths stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && BaseApplication.needAndroid30) {
            DEVICE_PATH = FileUtil.getFileSavePath() + Report_PATH_NAME + NEUTRAL_DEVICE_FILENAME;
            MANUFACTURER_PATH = FileUtil.getFileSavePath() + Report_PATH_NAME + NEUTRAL_MENUFACTURER_FILENAME;
            LOGO_PATH = FileUtil.getFileSavePath() + Report_PATH_NAME + NEUTRAL_LOGO_FILENAME;
            NEUTRAL_SAVE_PATH = FileUtil.getFileSavePath()+Report_PATH_NAME;
        }
    }
    /**
     * Switches every non-final field here to this layout's root folder and also rewrites
     * OutInterface.DELETE_TEMP_PATHNAME, so it changes shared state in two classes.
     */
    public static void resetNsp3ctPath() {
        local_peek2s_path = "/NSP3CT/";
        local_Downloads_path = "MHC/";
        local_kanban_path = "/NSP3CT/MHC/kanban/";
        local_video_path = "/NSP3CT/MHC/video/";
        local_picture_path = "/NSP3CT/MHC/pictures/";
        Bantou_PATH_NAME = "/NSP3CT/MHC/Information/";
        // Report_PATH_NAME must be set before the API 30 block below appends it to
        // getFileSavePath(). In the reverse order, the paths would be built from the previous
        // report folder.
        Report_PATH_NAME = "/NSP3CT/MHC/report/";

        // These fixed paths use the Android/data directory, while the defaults use Android/obj.
        // They are replaced again below when the API 30 condition holds.
        DEVICE_PATH = "mnt/sdcard/Android/data/com.NSP3CT.MHC/device.txt";
        MANUFACTURER_PATH = "mnt/sdcard/Android/data/com.NSP3CT.MHC/manufacturer.txt";
        LOGO_PATH = "mnt/sdcard/Android/data/com.NSP3CT.MHC/logo.png";
        NEUTRAL_SAVE_PATH = "mnt/sdcard/Android/data/com.NSP3CT.MHC/";
        
        Checkout_Equipment = "MHC";
        // This is the only method in this class that changes the delete-temp folder;
        // resetBwellRIFTEYE25Path leaves it as it was.
        OutInterface.DELETE_TEMP_PATHNAME = "/NSP3CT/.DeleteTemp/";
        
        // Same rebuild as resetNeedAndroid30, so this method alone leaves final paths. Calling
        // resetNeedAndroid30 afterwards yields the same values, since Report_PATH_NAME is
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && BaseApplication.needAndroid30) {
            DEVICE_PATH = FileUtil.getFileSavePath() + Report_PATH_NAME + NEUTRAL_DEVICE_FILENAME;
            MANUFACTURER_PATH = FileUtil.getFileSavePath() + Report_PATH_NAME + NEUTRAL_MENUFACTURER_FILENAME;
            LOGO_PATH = FileUtil.getFileSavePath() + Report_PATH_NAME + NEUTRAL_LOGO_FILENAME;
            NEUTRAL_SAVE_PATH = FileUtil.getFileSavePath()+Report_PATH_NAME;
        }
    }
    /**
     * Same steps as resetNsp3ctPath with a different root folder. It keeps Android/obj for the
     * fixed paths and does not touch OutInterface.DELETE_TEMP_PATHNAME.
     */
    public static void resetBwellRIFTEYE25Path() {
        local_peek2s_path = "/Bwell/";
        local_Downloads_path = "RIFTEYE25/";
        local_kanban_path = "/Bwell/RIFTEYE25/kanban/";
        local_video_path = "/Bwell/RIFTEYE25/video/";
        local_picture_path = "/Bwell/RIFTEYE25/pictures/";
        Bantou_PATH_NAME = "/Bwell/RIFTEYE25/Information/";
        Report_PATH_NAME = "/Bwell/RIFTEYE25/report/";

        DEVICE_PATH = "mnt/sdcard/Android/obj/com.bwell.RIFTEYE25/device.txt";
        MANUFACTURER_PATH = "mnt/sdcard/Android/obj/com.bwell.RIFTEYE25/manufacturer.txt";
        LOGO_PATH = "mnt/sdcard/Android/obj/com.bwell.RIFTEYE25/logo.png";
        NEUTRAL_SAVE_PATH = "mnt/sdcard/Android/obj/com.bwell.RIFTEYE25/";
        Checkout_Equipment = "RIFTEYE25";
        // Runs after Report_PATH_NAME is reset above, so the rebuilt paths end in this layout's
        // report folder followed by device.txt, manufacturer.txt or logo.png.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && BaseApplication.needAndroid30) {
            DEVICE_PATH = FileUtil.getFileSavePath() + Report_PATH_NAME + NEUTRAL_DEVICE_FILENAME;
            MANUFACTURER_PATH = FileUtil.getFileSavePath() + Report_PATH_NAME + NEUTRAL_MENUFACTURER_FILENAME;
            LOGO_PATH = FileUtil.getFileSavePath() + Report_PATH_NAME + NEUTRAL_LOGO_FILENAME;
            NEUTRAL_SAVE_PATH = FileUtil.getFileSavePath()+Report_PATH_NAME;
        }
    }

}
