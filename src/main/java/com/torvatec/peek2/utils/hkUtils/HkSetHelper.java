/*
 * Pushes image, overlay, encoding, time and PTZ settings to a network camera through the vendor
 * SDK, using both its Java wrapper (HCNetSDK) and JNA structures whose native memory is moved with
 * read() and write(). Several setters follow one pattern: read the current config for the login ID
 * and channel held in HkArgs, overwrite chosen fields, compare them with saved old values, and
 * skip the set call (returning true) when nothing changed. A negative login or play ID makes
 * several entry points return early. Each PTZ zoom or focus move runs on a fresh thread, and the
 * channel-name overlay update is queued on BaseApplication.MAIN_EXECUTOR.
 */
package com.torvatec.peek2.utils.hkUtils;

import android.util.Log;

import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.jna.HCNetSDKByJNA;
import com.torvatec.peek2.jna.HCNetSDKJNAInstance;
import com.torvatec.peek2.model.HkArgs;
import com.torvatec.peek2.model.OsdHkInfo;
import com.torvatec.peek2.utils.LogUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_CAMERAPARAMCFG_EX;
import com.hikvision.netsdk.NET_DVR_COMPRESSIONCFG_V30;
import com.hikvision.netsdk.NET_DVR_COMPRESSION_INFO_V30;
import com.hikvision.netsdk.NET_DVR_DEVICECFG_V40;
import com.hikvision.netsdk.NET_DVR_SHOWSTRING_V30;
import com.hikvision.netsdk.NET_DVR_TIME;
import com.hikvision.netsdk.NET_DVR_VIDEOEFFECT;
import com.hikvision.netsdk.NET_DVR_XML_CONFIG_INPUT;
import com.hikvision.netsdk.NET_DVR_XML_CONFIG_OUTPUT;
import com.sun.jna.ptr.IntByReference;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class HkSetHelper {
    private final String TAG = "HkSetHelper";

    /**
     * Maps a preset index from 0 to 4 to an exposure call on HkUtils plus a video-effect update;
     * any other index does nothing. Contrast is (stored PTZ contrast level + 5) * 10, so a stored
     * level of 0 gives 50 and a level of 3 gives 80. Indices 0 to 2 pass 50 for brightness,
     * saturation and sharpness; indices 3 and 4 pass 100, 65 and 65.
     */
    public void setCamModel(int index){
        switch (index){
            // 明亮
            case 0:
                HkUtils.setAeModeCfg(3,100,160);
                setCameraVideoEffect((SharePreferenceUtils.getPtzContrastLevel()+5)*10,50,50,50);
                break;
            //正常
            case 1:
                HkUtils.setAeModeCfg(1,15,160);
                setCameraVideoEffect((SharePreferenceUtils.getPtzContrastLevel()+5)*10,50,50,50);
                 break;
            // 低光
            case 2:
                HkUtils.setAeModeCfg(1,100,160);
                setCameraVideoEffect((SharePreferenceUtils.getPtzContrastLevel()+5)*10,50,50,50);
                break;
            //超低光
            case 3:
                // Only preset 3 passes 560 as the third exposure argument; every other preset
                // passes 160.
                HkUtils.setAeModeCfg(2,100,560);
                setCameraVideoEffect((SharePreferenceUtils.getPtzContrastLevel()+5)*10,100,65,65);

                break;
            //晚上
            case 4:
                HkUtils.setAeModeCfg(2,100,160);
                setCameraVideoEffect((SharePreferenceUtils.getPtzContrastLevel()+5)*10,100,65,65);
                break;
        }

    }

    /**
     * Returns the one shared helper, which is built when the holder class below is first loaded on
     * the first call.
     */
    public static HkSetHelper getInstance(){
        return Instance.instance;
    }
    private static class Instance{
        private static final HkSetHelper instance = new HkSetHelper();
    }
    /**
     * Private, so the only instance is the one reached through getInstance.
     */
    private HkSetHelper(){

    }

    /**
   * 云台控制：倍率变大
    */
    public void zoom_in(boolean isStart ,final int iPlay_id) {
        // A negative play handle means there is no live session, so nothing is sent. Each call
        // starts its own thread so the SDK call runs off the caller's thread. A press sends the
        // zoom-in command with stop flag 0, and a release sends the same command with stop flag 1,
        // so start and stop are two separate calls.
        if(iPlay_id<0){
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int dwZoomIn =12;
                int dwStop   =1;
                if(isStart){
                    HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id,  dwZoomIn, 0);
                }else{
                    HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id,  dwZoomIn, dwStop);
                }
            }
        }).start();
    }

    /**
   * 云台控制：倍率变小
    */
    public void zoom_out(boolean isStart ,final int iPlay_id) {
        // Uses the same press-and-release scheme as zoom_in, with command code 11 instead of 12.
        if(iPlay_id<0){
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int dwZoomOut=11;
                int dwStop   =1;
                if(isStart){
                    HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id,  dwZoomOut, 0);
                }else{
                    HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id,  dwZoomOut, dwStop);
                }
            }
        }).start();
    }

    /**
     * 云台控制：聚焦近
     */
    public void focus_near(boolean isStart, final int mPlayId) {
        // Focus-near with command code 14: isStart picks stop flag 0 to begin and 1 to end, and
        // each call runs on a new thread.
        if(mPlayId<0){
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int dwFocusNear=14;
                if(isStart){
                    HCNetSDK.getInstance().NET_DVR_PTZControl(mPlayId,dwFocusNear,0);
                }else{
                    HCNetSDK.getInstance().NET_DVR_PTZControl(mPlayId,dwFocusNear,1);
                }
            }
        }).start();
    }


    /**
     * 云台控制：聚焦远
     */
    public void focus_far(boolean isStart, final int mPlayId) {
        // Focus-far counterpart of focus_near, using command code 13 with the same stop-flag
        // scheme.
        if(mPlayId<0){
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int dwFocusFar=13;
                if(isStart){
                    HCNetSDK.getInstance().NET_DVR_PTZControl(mPlayId,dwFocusFar,0);
                }else{
                    HCNetSDK.getInstance().NET_DVR_PTZControl(mPlayId,dwFocusFar,1);
                }
            }
        }).start();

    }

    //设置所有字符叠加
    public  void setAllZiFuDieJia(List<OsdHkInfo> entityList ,int iUserID, int channel){
        // A null list changes nothing. An empty or short list still fills all six overlay slots
        // and clears the ones that have no entry. Each slot's text is encoded as GB2312, at most
        // 44 bytes are copied, and the rest of the slot is zero-filled.
        if(entityList == null){
            return;
    }
        int len = entityList.size();
        NET_DVR_SHOWSTRING_V30 net_dvr_showstring_v30 = new NET_DVR_SHOWSTRING_V30();
        // Exactly six slots are filled, with the list index matching the slot index, so entries
        // past the sixth are ignored.
        for (int i=0; i< 6; i ++){
            try {
                String sString ;
                if(len == 0 || i >= entityList.size()){
                    sString = "";
                }else{
                    sString  = entityList.get(i).getsString();
                }
                byte[] sStr ;
                if(sString!=null&&sString.length()>0){
                    sStr = sString.getBytes("gb2312");
                }else{
                    // An empty or null string becomes 44 zero bytes, so the slot is blanked and,
                    // by the size rule below, its size field becomes 44.
                    sStr = new byte[44];
                }
                for (int j=0; j< net_dvr_showstring_v30.struStringInfo[i].sString.length &&j < 44; j++){
                    if(j < sStr.length)
                        net_dvr_showstring_v30.struStringInfo[i].sString[j] = sStr[j];
                    else
                        net_dvr_showstring_v30.struStringInfo[i].sString[j] = 0;
                }
                // The size is the byte length capped at 44, so a 50-byte string is sent as its
                // first 44 bytes with size 44.
                if(sStr.length <= 44) {
                    net_dvr_showstring_v30.struStringInfo[i].wStringSize = sStr.length;
                }else {
                    net_dvr_showstring_v30.struStringInfo[i].wStringSize = 44;
            }
                // Slots with no list entry are hidden and placed at 0,0.
                if(len == 0 || i >= entityList.size()){
                    net_dvr_showstring_v30.struStringInfo[i].wShowStringTopLeftX = 0;
                    net_dvr_showstring_v30.struStringInfo[i].wShowStringTopLeftY = 0;
                    net_dvr_showstring_v30.struStringInfo[i].wShowString = 0;
                }else {
                    net_dvr_showstring_v30.struStringInfo[i].wShowStringTopLeftX = entityList.get(i).getOsdX();
                    net_dvr_showstring_v30.struStringInfo[i].wShowStringTopLeftY = entityList.get(i).getOsdY();
                    net_dvr_showstring_v30.struStringInfo[i].wShowString = entityList.get(i).getShowStr();

                }
            }catch (UnsupportedEncodingException e){
                // If GB2312 is unsupported, the exception comes before any assignment, so this
                // slot keeps the struct's initial contents and the loop moves on.
                e.printStackTrace();
            }
        }
        // The struct is built even when the app's OSD switch is off, but it is sent only while
        // that switch is on.
        if(!BaseApplication.context().ismIsShowOSD()){
            return ;
        }

        // Makes one attempt plus up to five retries, with a 50 ms pause after each retry; the
        // SDK's last error code is logged only when every attempt has failed.
        boolean isSuccess = HCNetSDK.getInstance().NET_DVR_SetDVRConfig(iUserID, HCNetSDK.getInstance().NET_DVR_SET_SHOWSTRING_V30, channel, net_dvr_showstring_v30);
        int setCount = 0;
        while (isSuccess == false && setCount < 5 ){
            isSuccess = HCNetSDK.getInstance().NET_DVR_SetDVRConfig(iUserID, HCNetSDK.getInstance().NET_DVR_SET_SHOWSTRING_V30, channel, net_dvr_showstring_v30);
            setCount ++;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if(!isSuccess){
            int iErr = HCNetSDK.getInstance().NET_DVR_GetLastError();
            LogUtil.error("字符叠加添加版头：NET_DVR_GET_SHOWSTRING_V30 faild!  err: " + iErr);
        }
    }


    // 获取海康摄像头设备所有子符叠加
    public void getAllZiFuDieJia(int iUserID, int channel){
        // Debug dump: reads the overlay slots and logs each one's shown flag, size, position and
        // GB2312-decoded text. The get result is not checked, so a failed read logs the freshly
        // built struct. The decoded text keeps the full array length, including trailing zero
        // bytes.
        NET_DVR_SHOWSTRING_V30 net_dvr_showstring_v30 = new NET_DVR_SHOWSTRING_V30();
        HCNetSDK.getInstance().NET_DVR_GetDVRConfig(iUserID, HCNetSDK.getInstance().NET_DVR_GET_SHOWSTRING_V30, channel, net_dvr_showstring_v30);
        for (int i=0; i< net_dvr_showstring_v30.struStringInfo.length ; i ++){
            StringBuilder builder = new StringBuilder();
            String str = null;
            try {
               str =  new String(net_dvr_showstring_v30.struStringInfo[i].sString,"gb2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            builder
                .append("是否显示: ").append(net_dvr_showstring_v30.struStringInfo[i].wShowString).append("\n")
                .append("长度：").append(net_dvr_showstring_v30.struStringInfo[i].wStringSize).append("\n")
                .append("X: ").append(net_dvr_showstring_v30.struStringInfo[i].wShowStringTopLeftX).append("\n")
                .append("Y：").append(net_dvr_showstring_v30.struStringInfo[i].wShowStringTopLeftY).append("\n")
                .append("string: ").append(str);
            LogUtil.log("yyyyy 海康字符叠加："+builder.toString());
        }

    }


    /**
     * Skips when not logged in; otherwise it queues an update of only the channel name and time
     * overlay (changeItem 1), and the colour arguments go unused.
     */
    public void setTongDaoName(OsdHkInfo tongDaoOsdInfo, OsdHkInfo dateOsdInfo) {
        if(HkArgs.getInstance().getM_iLogID() < 0){
            return;
        }
        setHkPicArgsInThread(tongDaoOsdInfo,dateOsdInfo,1,0,0);

    }

    /**
     * Returns at once; the work runs later on BaseApplication.MAIN_EXECUTOR and its boolean result
     * is dropped, so callers get no success signal.
     */
    public void setHkPicArgsInThread(final OsdHkInfo osdTongDaoInfo, final OsdHkInfo timeOsdInfo, final int changeItem, final int osdColorType, final int osdColor){
        BaseApplication.MAIN_EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                setHkPicArgsByJna(osdTongDaoInfo, timeOsdInfo, changeItem, osdColorType, osdColor);
            }
        });
    }


    /**
     * @param channelNameInfo 通道名字
     * @param timeInfo    时间
     * @param changeItem  0:都要修改  1：修改通道和时间  2：修改OSD字波颜色
     * @param osdColor    0xff0000
     */

    private boolean setHkPicArgsByJna(OsdHkInfo channelNameInfo, OsdHkInfo timeInfo, int changeItem, int osdColorType, int osdColor) {
        // Read-modify-write of the picture config through JNA. changeItem 0 updates name, time and
        // colour, 1 updates only name and time, and 2 only colour; any other value writes back
        // what was read. Returns false when the read fails, otherwise the result of the set call.
        HCNetSDKByJNA instance = HCNetSDKJNAInstance.getInstance();
        HCNetSDKByJNA.NET_DVR_PICCFG_V30 dvr_piccfg_v30 = new HCNetSDKByJNA.NET_DVR_PICCFG_V30();
        IntByReference lpReturn = new IntByReference();
        // This size is passed as the output buffer length and also preset in lpReturn before the
        // call.
        int size = 7752;
        lpReturn.setValue(size);
        boolean success = instance.NET_DVR_GetDVRConfig(
                HkArgs.getInstance().getM_iLogID(),
                1002,
                HkArgs.getInstance().getM_iChanNum(),
                dvr_piccfg_v30.getPointer(),
                size,
                lpReturn);
        // read() copies the native memory the SDK filled into the Java fields. It runs before the
        // success check, so those fields are refreshed even on a failed read, but they are then
        // unused.
        dvr_piccfg_v30.read();
        if (!success) {
            return false;
        }
        if(changeItem == 0 || changeItem == 1){
            setDVR_PICCFG_V30_TongdaoNameTime(dvr_piccfg_v30,channelNameInfo, timeInfo);
        }
        if(changeItem == 0 || changeItem == 2){
            dvr_piccfg_v30.byOSDColorType = (byte) osdColorType;
            // The RGB colour is built only for colour type 1; other types keep the colour the
            // device returned. For 0xff0000 the bytes are red 0xff, green 0 and blue 0.
            if(osdColorType == 1) {
                HCNetSDKByJNA.NET_DVR_RGB_COLOR colorOsd = new HCNetSDKByJNA.NET_DVR_RGB_COLOR();
                byte[] aByte = getColorByte(osdColor);
                colorOsd.byRed = aByte[0];
                colorOsd.byGreen = aByte[1];
                colorOsd.byBlue = aByte[2];
                dvr_piccfg_v30.struOsdColor = colorOsd;
            }
        }
        boolean successset =false;
        if(success){
            // write() copies the edited Java fields into native memory before the pointer goes to
            // the SDK; without it the device would receive the values that were just read.
            dvr_piccfg_v30.write();
            dvr_piccfg_v30.setAutoWrite(true);
            // The dwSize value read from the device serves as the buffer length for the set call.
            successset = instance.NET_DVR_SetDVRConfig(HkArgs.getInstance().getM_iLogID(),
                    1003,
                    HkArgs.getInstance().getM_iChanNum(),
                    dvr_piccfg_v30.getPointer(),
                    dvr_piccfg_v30.dwSize);
            dvr_piccfg_v30.write();
        }
        return successset;
    }

    /**
     * Splits a 0xRRGGBB int into three bytes, so 0x336699 gives 0x33, 0x66 and 0x99. Any bits
     * above the low 24 are dropped by the byte casts.
     */
    private byte[] getColorByte(int osdColor) {
        byte[] bytes = new byte[3];
        bytes[0] = (byte) (osdColor>>16);
        bytes[1] = (byte) ((0xff00&osdColor) >> 8);
        bytes[2] = (byte) (0xff&osdColor);
        return bytes;
    }

    /**
     * A null channel-name info gives an empty, hidden name at 0,0. The GB2312 bytes fill
     * sChanName, cut at its length and zero-padded. If encoding fails, nothing in the struct
     * changes, including the time fields.
     */
    private void setDVR_PICCFG_V30_TongdaoNameTime(HCNetSDKByJNA.NET_DVR_PICCFG_V30 dvr_piccfg_v30, OsdHkInfo channelNameInfo, OsdHkInfo timeInfo) {
        String sString ;
        if(channelNameInfo == null){
            sString = "";
        }else{
            sString  = channelNameInfo.getsString();
        }
        byte[] sStr = null;
        try {
            sStr = (sString!=null?sString:"").getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if(sStr!=null) {
            for (int j = 0; j < dvr_piccfg_v30.sChanName.length; j++) {
                if (j < sStr.length) {
                    dvr_piccfg_v30.sChanName[j] = sStr[j];
                } else {
                    dvr_piccfg_v30.sChanName[j] = 0;
                }
            }
            dvr_piccfg_v30.dwShowChanName = (channelNameInfo == null ? 0 : channelNameInfo.getShowStr());
            dvr_piccfg_v30.wShowNameTopLeftX = (short) (channelNameInfo == null ? 0 : channelNameInfo.getOsdX());
            dvr_piccfg_v30.wShowNameTopLeftY = (short) (channelNameInfo == null ? 0 : channelNameInfo.getOsdY());
            // The time overlay is shown according to timeInfo, or hidden when timeInfo is null.
            dvr_piccfg_v30.dwShowOsd = (timeInfo!=null?timeInfo.getShowStr():0);
            // When timeInfo is null the font size is 1 if CAMERA_TYPE is unknown or contains one
            // particular model string, and 3 otherwise; a non-null timeInfo always supplies its
            // own size.
            int defaultFontSize = 1;
            if(AppEngine.CAMERA_TYPE!=null) {
                if (!AppEngine.CAMERA_TYPE.contains("DS-2ZMN2006")) {
                    defaultFontSize = 3;
                }
            }
            dvr_piccfg_v30.byFontSize = (byte) (timeInfo!=null?timeInfo.getStrSize():defaultFontSize);
            // Without timeInfo, the time overlay falls back to position 16,544.
            dvr_piccfg_v30.wOSDTopLeftX = (short) (timeInfo == null ? 16 : timeInfo.getOsdX());
            dvr_piccfg_v30.wOSDTopLeftY = (short) (timeInfo == null ? 544 : timeInfo.getOsdY());
            // The OSD attribute is set to 4 on every call, whatever the inputs.
            dvr_piccfg_v30.byOSDAttrib = 4;
        }

    }

    /**
     * Returns null when not logged in. The get result is not checked, so a failed read returns a
     * struct with its initial field values rather than null.
     */
    public static NET_DVR_TIME getTime(int iUserID, int channel) {
        if(iUserID<0){
            return null;
        }
        NET_DVR_TIME lpOutBuffer = new NET_DVR_TIME();
        HCNetSDK.getInstance().NET_DVR_GetDVRConfig(iUserID, HCNetSDK.getInstance().NET_DVR_GET_TIMECFG, channel, lpOutBuffer);
        return lpOutBuffer;
    }

    /**
     * 设置时间
     */
    public static boolean setTime(int iUserID, int channel,int dwYear,int dwMonth,int dwDay,int dwHour,int dwMinute,int dwSecond){
        // The fields are copied as given with no range check; a failed set logs the SDK's last
        // error code and returns false.
        if(iUserID<0){
            return false;
        }
        NET_DVR_TIME lpOutBuffer = new NET_DVR_TIME();
        lpOutBuffer.dwYear = dwYear;
        lpOutBuffer.dwMonth = dwMonth;
        lpOutBuffer.dwDay = dwDay;
        lpOutBuffer.dwHour = dwHour;
        lpOutBuffer.dwMinute = dwMinute;
        lpOutBuffer.dwSecond = dwSecond;
        boolean success = HCNetSDK.getInstance().NET_DVR_SetDVRConfig(iUserID, HCNetSDK.getInstance().NET_DVR_SET_TIMECFG, channel, lpOutBuffer);
        if(!success){
            int e = HCNetSDK.getInstance().NET_DVR_GetLastError();
            LogUtil.error("海康时间设置出错，e = "+e);
        }
        return success;
    }

    //设置编码格式（码流格式）

    public boolean setVideoValue() {
        // Reads the compression config, records the old main-stream and network-stream values,
        // overwrites them with fixed settings, and writes back only if a recorded value differs.
        // The read's result is not checked, so after a failed read the comparison runs against the
        // struct's initial values.
        NET_DVR_COMPRESSIONCFG_V30 net_dvr_compressioncfg_v30 = new NET_DVR_COMPRESSIONCFG_V30();
        HCNetSDK.getInstance().NET_DVR_GetDVRConfig(HkArgs.getInstance().getM_iLogID(),
                HCNetSDK.getInstance().NET_DVR_GET_COMPRESSCFG_V30, HkArgs.getInstance().getM_iChanNum(), net_dvr_compressioncfg_v30);

        // These locals hold copies of primitive fields, so the later assignments to the struct
        // leave them unchanged for the comparison.
        NET_DVR_COMPRESSION_INFO_V30  struNormHighRecordPara = net_dvr_compressioncfg_v30.struNormHighRecordPara;
        NET_DVR_COMPRESSION_INFO_V30  struNetPara = net_dvr_compressioncfg_v30.struNetPara;
        byte  zbyStreamType                 = struNormHighRecordPara.byStreamType;
        byte  zbyResolution                 = struNormHighRecordPara.byResolution;
        int   dwVideoBitrate         = struNormHighRecordPara.dwVideoBitrate;
        byte  byBitrateType                = struNormHighRecordPara.byBitrateType;
        byte  byPicQuality                 = struNormHighRecordPara.byPicQuality;
        int  dwVideoFrameRate         = struNormHighRecordPara.dwVideoFrameRate;
        int   wIntervalFrameI           = struNormHighRecordPara.wIntervalFrameI;
        byte  byVideoEncComplexity         = struNormHighRecordPara.byVideoEncComplexity;
        byte  byVideoEncType                = struNormHighRecordPara.byVideoEncType;

        byte  byNetResolution = struNetPara.byResolution;
        int   dwNetVideoFrameRate = struNetPara.dwVideoFrameRate;


        // The network stream always gets resolution code 1 and frame-rate code 14.
        struNetPara.byResolution = 1;
        struNetPara.dwVideoFrameRate = 14;

        struNormHighRecordPara.byStreamType = 0;
        // Resolves and caches the device type name when it is still unknown; this method does not
        // use the value further.
        if(AppEngine.CAMERA_TYPE == null){
            AppEngine.CAMERA_TYPE = getDeviceCfg();
        }
        // The stored resolution preference picks the resolution and bitrate codes for 720, 960,
        // 1080 and 2000. Any other value keeps the codes the device reported, so only the fixed
        // fields can trigger a write.
        switch (SharePreferenceUtils.getHk2507VideoResolution()){
            case 720:
                struNormHighRecordPara.byResolution = 19;
                struNormHighRecordPara.dwVideoBitrate = 23;
                break;
            case 960:
                struNormHighRecordPara.byResolution = 20;
                struNormHighRecordPara.dwVideoBitrate = 23;
                break;
            case 1080:
                struNormHighRecordPara.byResolution = 27;
                struNormHighRecordPara.dwVideoBitrate = 25;
                break;
                //2K分辨率
            case 2000:
                struNormHighRecordPara.byResolution = 70;
                struNormHighRecordPara.dwVideoBitrate = 25;
                break;
        }

        // Bitrate type, picture quality, frame rate, I-frame interval, encoding complexity and
        // encoding type are forced to the same codes on every call.
        struNormHighRecordPara.byBitrateType = 1;
        struNormHighRecordPara.byPicQuality = 2;
        struNormHighRecordPara.dwVideoFrameRate = 17;
        struNormHighRecordPara.wIntervalFrameI = 25;
        struNormHighRecordPara.byVideoEncComplexity=2;
        struNormHighRecordPara.byVideoEncType=1;

        // The write is skipped only when all eleven snapshots match, in which case this returns
        // true without calling the SDK.
        if(zbyStreamType         == struNormHighRecordPara.byStreamType      &&
         zbyResolution              == struNormHighRecordPara.byResolution               &&
         dwVideoBitrate         == struNormHighRecordPara.dwVideoBitrate      &&
         byBitrateType                 == struNormHighRecordPara.byBitrateType             &&
         byPicQuality                 == struNormHighRecordPara.byPicQuality              &&
         dwVideoFrameRate         == struNormHighRecordPara.dwVideoFrameRate      &&
         wIntervalFrameI           == struNormHighRecordPara.wIntervalFrameI           &&
         byVideoEncComplexity         == struNormHighRecordPara.byVideoEncComplexity     &&
         byVideoEncType                 == struNormHighRecordPara.byVideoEncType        &&
        dwNetVideoFrameRate        == struNetPara.dwVideoFrameRate             &&
        byNetResolution           == struNetPara.byResolution                 ){
            Log.e("HkSet", "setVideoValue: is not Change");
            return true;
        }
        return HCNetSDK.getInstance().NET_DVR_SetDVRConfig(HkArgs.getInstance().getM_iLogID(),
                HCNetSDK.getInstance().NET_DVR_SET_COMPRESSCFG_V30, HkArgs.getInstance().getM_iChanNum(), net_dvr_compressioncfg_v30);
    }

    /**
     * Reads the device config and returns the device type name, or null if the read fails. On
     * success it also stores the software build date in AppEngine.CAMERA_SOFT_DATE. The log line
     * prints that date in hex and decimal even when the read failed.
     */
    public String getDeviceCfg(){
        NET_DVR_DEVICECFG_V40 net_dvr_devicecfg_v40 = new NET_DVR_DEVICECFG_V40();
        boolean b = HCNetSDK.getInstance().NET_DVR_GetDVRConfig(HkArgs.getInstance().getM_iLogID(),
                HCNetSDK.getInstance().NET_DVR_GET_DEVICECFG_V40,
                HkArgs.getInstance().getM_iChanNum(),
                net_dvr_devicecfg_v40);
        Log.e("HkSetHelper", "getDeviceCfg: "+ Integer.toHexString(net_dvr_devicecfg_v40.dwSoftwareBuildDate)+"   "+net_dvr_devicecfg_v40.dwSoftwareBuildDate);
        if(b){
            AppEngine.CAMERA_SOFT_DATE = net_dvr_devicecfg_v40.dwSoftwareBuildDate;
            // Decoded with the platform default charset over the whole array, so the string may
            // end in zero characters; the overlay font-size check tests CAMERA_TYPE with contains.
            String s = new String(net_dvr_devicecfg_v40.byDevTypeName);
            return s;
        }
        return null;

    }
    /**
     * A status of -1 keeps the device's current resume point, and any other value is cast to a
     * byte. Returns false if not logged in or if the read fails, true when the value is unchanged,
     * and otherwise the set result.
     */
    public static  boolean setPtzPowerOffMen(int status) {
        HkArgs args = HkArgs.getInstance();
        if(args.getM_iLogID()<0){
            return false;
        }
        HCNetSDKByJNA instance = HCNetSDKJNAInstance.getInstance();
        HCNetSDKByJNA.NET_DVR_PTZ_POWEROFFMEM_CFG ptz_poweroffmem_cfg = new HCNetSDKByJNA.NET_DVR_PTZ_POWEROFFMEM_CFG();
        IntByReference lpReturn = new IntByReference();
        int size = 132;
        lpReturn.setValue(size);

        // The JNA call fills native memory, and read() right after it copies that memory into the
        // Java fields before they are inspected.
        boolean b = instance.NET_DVR_GetDVRConfig(args.getM_iLogID(),
                3274,
                args.getM_iChanNum(),
                ptz_poweroffmem_cfg.getPointer(),
                size,
                lpReturn);
        ptz_poweroffmem_cfg.read();
        if(!b){
            return false;
        }
        byte oldT = ptz_poweroffmem_cfg.byResumeTimePoint;
        if(status != -1){
            ptz_poweroffmem_cfg.byResumeTimePoint =  (byte) status;
        }
        boolean success = false;
        if(b){
            // write() syncs the edited field into native memory ahead of the set call, which
            // passes only the pointer.
            ptz_poweroffmem_cfg.write();
            if(oldT == ptz_poweroffmem_cfg.byResumeTimePoint){
                Log.e("HkSet", "setPtzPowerOffMen: is not Change");
                return true;
            }
            success = instance.NET_DVR_SetDVRConfig(args.getM_iLogID(),
                    3275,
                    args.getM_iChanNum(),
                    ptz_poweroffmem_cfg.getPointer(),
                    ptz_poweroffmem_cfg.dwSize);
            ptz_poweroffmem_cfg.write();
        }
        return success;
    }
    /**
     * An argument of -1 keeps the matching current value, byZoomStatus for zoomStatus and
     * byPresetStatus for PresetStatus. The write is skipped with true when both fields still equal
     * what was read; otherwise the set result is returned.
     */
    public static  boolean setPtzOsdArgs(int zoomStatus,int PresetStatus) {
        HkArgs args = HkArgs.getInstance();
        if(args.getM_iLogID()<0){
            return false;
        }
        HCNetSDKByJNA instance = HCNetSDKJNAInstance.getInstance();
        HCNetSDKByJNA.NET_DVR_PTZ_OSD_CFG ptz_osd_cfg = new HCNetSDKByJNA.NET_DVR_PTZ_OSD_CFG();
        IntByReference lpReturn = new IntByReference();
        int size = 132;
        lpReturn.setValue(size);
        boolean b = instance.NET_DVR_GetDVRConfig(args.getM_iLogID(),
                3272,
                args.getM_iChanNum(),
                ptz_osd_cfg.getPointer(),
                size,
                lpReturn);
        ptz_osd_cfg.read();
        if(!b){
            return false;
        }
        byte zoomStatus1 = ptz_osd_cfg.byZoomStatus;
        byte presetStatus1 = ptz_osd_cfg.byPresetStatus;
        if(zoomStatus != -1){
            ptz_osd_cfg.byZoomStatus =  (byte) zoomStatus;
        }

        if(PresetStatus != -1){
            ptz_osd_cfg.byPresetStatus =  (byte) PresetStatus;
        }
        boolean success = false;
        if(b){
            ptz_osd_cfg.write();
            if(zoomStatus1 == ptz_osd_cfg.byZoomStatus && presetStatus1 == ptz_osd_cfg.byPresetStatus){
                Log.e("HkSet", "setPtzOsdArgs: is not Change");
                return true;
            }
            success = instance.NET_DVR_SetDVRConfig(args.getM_iLogID(),
                    3273,
                    args.getM_iChanNum(),
                    ptz_osd_cfg.getPointer(),
                    ptz_osd_cfg.dwSize);
            ptz_osd_cfg.write();
        }
        return success;
    }

    /**
     * A Focus of -1 or a distance of -1 keeps the current focus mode or minimum focus distance.
     * The zoom speed level is always replaced with zoomspeed, and the focus speed level always
     * with 3. So a call with -1, -1 still writes when, for example, the device reports focus speed
     * 5.
     */
    public static  boolean setPtzArgs(int Focus,short distance,int zoomspeed) {
        HkArgs args = HkArgs.getInstance();
        if(args.getM_iLogID()<0){
            return false;
        }

        HCNetSDKByJNA instance = HCNetSDKJNAInstance.getInstance();
        HCNetSDKByJNA.NET_DVR_FOCUSMODE_CFG focusmode_cfg = new HCNetSDKByJNA.NET_DVR_FOCUSMODE_CFG();
        IntByReference lpReturn = new IntByReference();
        int size = 76;
        lpReturn.setValue(size);
        boolean b = instance.NET_DVR_GetDVRConfig(args.getM_iLogID(),
                3305,
                args.getM_iChanNum(),
                focusmode_cfg.getPointer(),
                size,
                lpReturn);
        focusmode_cfg.read();

        if(!b){
            return false;
        }
        //到这 读取数据已经成功了
        byte focusModeOld         = focusmode_cfg .byFocusMode;
        short distanceOld         = focusmode_cfg .wMinFocusDistance;
        byte byZoomSpeedOld         = focusmode_cfg .byZoomSpeedLevel;
        byte byFocusSpeedOld        = focusmode_cfg .byFocusSpeedLevel;

        if(Focus != -1){
            focusmode_cfg.byFocusMode = (byte) Focus;
        }
        if(distance != -1){
            focusmode_cfg.wMinFocusDistance = distance;
        }
        // Unlike the other two inputs, zoomspeed has no keep value, so -1 would be stored as byte
        // -1.
        focusmode_cfg.byZoomSpeedLevel = (byte) zoomspeed;
        //调焦速度
        focusmode_cfg.byFocusSpeedLevel = 3;



        boolean success = false;
        if(b){
            focusmode_cfg.write();
            if(focusModeOld == focusmode_cfg.byFocusMode &&
                    distanceOld == focusmode_cfg.wMinFocusDistance &&
                    byZoomSpeedOld == focusmode_cfg.byZoomSpeedLevel &&
                    byFocusSpeedOld == focusmode_cfg.byFocusSpeedLevel){
                Log.e("HkSet", "setPtzArgs: is not Change");
                return true;
            }
            success = instance.NET_DVR_SetDVRConfig(args.getM_iLogID(),
                    3306,
                    args.getM_iChanNum(),
                    focusmode_cfg.getPointer(),
                    focusmode_cfg.dwSize);
            focusmode_cfg.write();
        }
        return success;
    }

    /**
     * Sends a PUT for the GPS overlay of channel 1 through the SDK's XML passthrough, and discards
     * both the response and the call's result. The request line and body are GB2312 bytes copied
     * into the fixed SDK buffers and zero-padded.
     */
    public void setDistanceOsd(String distance,String Lon,String Lat){
        NET_DVR_XML_CONFIG_INPUT xml = new NET_DVR_XML_CONFIG_INPUT();
        String requestUrl = "PUT /ISAPI/System/Video/inputs/channels/1/GPSoverlays";
        byte[] c = null;
        try {
            c = requestUrl.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if(c!=null){
            for (int i=0; i< xml.lpRequestUrl.length; i++){
                if(i<c.length){
                    xml.lpRequestUrl[i] = c[i];
                }else{
                    xml.lpRequestUrl[i] = 0;
                }
            }
            // The length fields carry the real byte count, not the size of the padded buffer.
            xml.dwRequestUrlLen = c.length;
        }
        String inXmlFile;
        String enabled;
        String distanceStr;
        // The mode depends on which inputs are present. With distance 12.5, Lat 30.1 and Lon 120.2
        // the name is "12.5,30.1,120.2" and enabled is true. Without a distance it is "30.1,120.2"
        // with gps. A distance with a missing coordinate gives just the distance. Any other mix,
        // such as only Lat, disables the overlay with name 0.00.
        if(distance != null && Lon != null && Lat != null){
            distanceStr = distance+","+Lat+","+Lon;
            enabled = "true";
        }else if(distance == null && Lon != null && Lat != null){
            distanceStr = Lat+","+Lon;
            enabled = "gps";
        }else if(distance != null){
            // 只有距离，经纬度不全
            distanceStr = distance;
            enabled = "distance";
        }else{
            enabled = "false";
            distanceStr = "0.00";
        }
        inXmlFile = String.format("<GPSoverlays>\r\n"+
                "<enabled>%s</enabled>\r\n"
                +"<name>%s</name>\r\n" +
                "</GPSoverlays>",enabled,distanceStr);
        byte[] in = null;
        try {
            in = inXmlFile.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if(in!=null){
            for(int i=0; i< xml.lpInBuffer.length; i++){
                if(i<in.length){
                    xml.lpInBuffer[i] = in[i];
                }else{
                    xml.lpInBuffer[i] = 0;
                }
            }
            xml.dwInBufferSize = in.length;
        }
        xml.dwRecvTimeOut = 2000;
        NET_DVR_XML_CONFIG_OUTPUT out = new NET_DVR_XML_CONFIG_OUTPUT();
        HCNetSDK.getInstance().NET_DVR_STDXMLConfig(HkArgs.getInstance().getM_iLogID(), xml, out);
    }


    /**
     * Reads the camera image parameters and changes only the video-effect levels. Contrast is
     * always replaced; brightness, saturation and sharpness are replaced only when positive, so 0
     * or a negative value keeps the device's level. Returns false if the read fails or throws,
     * true when nothing changed, and otherwise the set result.
     */
    public boolean setCameraVideoEffect(int contrastLevel,int brightnessLevel,int saturationLevel,int sharpnessLevel) {
        NET_DVR_CAMERAPARAMCFG_EX Lpoutbuffer = new NET_DVR_CAMERAPARAMCFG_EX();
        boolean success = false;
        try {
            success = HCNetSDK.getInstance().NET_DVR_GetDVRConfig(
                    HkArgs.getInstance().getM_iLogID(),
                    HCNetSDK.getInstance().NET_DVR_GET_CCDPARAMCFG_EX,
                    HkArgs.getInstance().getM_iChanNum(),
                    Lpoutbuffer);
        } catch (Exception e) {
            LogUtil.error("Exception e = "+e.toString());
            success = false;
        }
        NET_DVR_VIDEOEFFECT struVideoEffect = Lpoutbuffer.struVideoEffect;
        if(success) {

            byte byContrastLevelOld = struVideoEffect.byContrastLevel;
            byte byBrightnessLevelOld= struVideoEffect.byBrightnessLevel;
            byte bySaturationLevelOld= struVideoEffect.bySaturationLevel;
            byte bySharpnessLevelOld = struVideoEffect.bySharpnessLevel;
            struVideoEffect.byContrastLevel = (byte) contrastLevel;
            if(brightnessLevel > 0)
            struVideoEffect.byBrightnessLevel = (byte) brightnessLevel;
            if(saturationLevel > 0)
            struVideoEffect.bySaturationLevel = (byte) saturationLevel;
            if(sharpnessLevel > 0)
            struVideoEffect.bySharpnessLevel  = (byte) sharpnessLevel;

            // 过低的值回落到默认值 50
            if(struVideoEffect.byBrightnessLevel <= 10){
                struVideoEffect.byBrightnessLevel = 50;
            }
            if(struVideoEffect.bySaturationLevel <= 10){
                struVideoEffect.bySaturationLevel = 50;
            }
            if(struVideoEffect.bySharpnessLevel <= 10){
                struVideoEffect.bySharpnessLevel = 50;
            }
            // The comparison runs after the fallbacks, so a value that changed only through a
            // fallback still counts as a change.
            if(byContrastLevelOld == struVideoEffect.byContrastLevel  &&
            byBrightnessLevelOld  == struVideoEffect.byBrightnessLevel &&
            bySaturationLevelOld  == struVideoEffect.bySaturationLevel &&
            bySharpnessLevelOld  == struVideoEffect.bySharpnessLevel){
                Log.e("HkSet", "setCameraVideoEffect: is not Change" );
                return true;
            }
            return HCNetSDK.getInstance().NET_DVR_SetDVRConfig(
                    HkArgs.getInstance().getM_iLogID(),
                    HCNetSDK.getInstance().NET_DVR_SET_CCDPARAMCFG_EX,
                    HkArgs.getInstance().getM_iChanNum(),
                    Lpoutbuffer);
        }
        return false;
    }

    /**
     * Returns 1 when not logged in; otherwise it returns the optical zoom level from the
     * focus-mode config. The read's result is ignored, so a failed read returns whatever the field
     * holds after read().
     */
    public float getZoomNum() {
        HkArgs args = HkArgs.getInstance();
        if(args.getM_iLogID()<0){
            return 1;
        }
        HCNetSDKByJNA instance = HCNetSDKJNAInstance.getInstance();
        HCNetSDKByJNA.NET_DVR_FOCUSMODE_CFG focusmode_cfg = new HCNetSDKByJNA.NET_DVR_FOCUSMODE_CFG();
        IntByReference lpReturn = new IntByReference();
        int size = 76;
        lpReturn.setValue(size);
         instance.NET_DVR_GetDVRConfig(args.getM_iLogID(),
                3305,
                args.getM_iChanNum(),
                focusmode_cfg.getPointer(),
                size,
                lpReturn);
        focusmode_cfg.read();
        float fOpticalZoomLevel = focusmode_cfg.fOpticalZoomLevel;
        return fOpticalZoomLevel;
    }
}
