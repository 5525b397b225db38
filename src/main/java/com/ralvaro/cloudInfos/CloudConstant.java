/*
 * String keys and action names for preferences, intents and broadcasts about the cloud service,
 * plus a getter and setter for whether the cloud service is switched on. That flag is kept in the
 * SharedPreferences returned by CloudHelper under KEY_REMENBER_IS_OPEN_CLOUD_SERV. The getter
 * returns false when nothing has been saved, and the setter overwrites the stored value.
 */
package com.ralvaro.cloudInfos;

import com.ralvaro.utils.CloudHelper;

public class CloudConstant {
    public static final String KEY_REMENBER_CLOUD_USERNAME="CloudConstant.KEY_REMENBER_CLOUD_USERNAME";
    public static final String KEY_REMENBER_CLOUD_USERPSSWORD="CloudConstant.KEY_REMENBER_CLOUD_USERPSSWORD";
    public static final String KEY_REMENBER_CLOUD_VIDEOSERVPORT="CloudConstant.KEY_REMENBER_CLOUD_VIDEOSERVPORT";
    public static final String KEY_REMENBER_CLOUD_VIDEOSERVADDR="CloudConstant.KEY_REMENBER_CLOUD_VIDEOSERVADDR";
    public static final String KEY_REMENBER_CLOUD_LOGIN_TOKEN="CloudConstant.KEY_REMENBER_CLOUD_LOGIN_TOKEN";
    public static final String KEY_REMENBER_IS_OPEN_CLOUD_SERV="CloudConstant.KEY_REMENBER_IS_OPEN_CLOUD_SERV";


    public static final String KEY_REMENBER_CLOUD_SERVPORT="CloudConstant.KEY_REMENBER_CLOUD_SERVPORT";
    public static final String KEY_REMENBER_CLOUD_SERVADDR="CloudConstant.KEY_REMENBER_CLOUD_SERVADDR";

    public static final String KEY_CLOUD_SERVICE_STATE ="CloudConstant.KEY_CLOUD_SERVICE_STATE";
    public static final String KEY_TRANSIT_NETWORK_STATE ="CloudConstant.KEY_TRANSIT_NETWORK_STATE";

    public static final String KEY_BROCAST_LOGIN_STATE="CloudConstant.KEY_BROCAST_LOGIN_STATE";
    /**
     * Like several values here, this string has no dot after CloudConstant. Senders and receivers
     * match the string value, not the field name. Editing a value therefore breaks anything still
     * using the old one, including preferences already stored under it.
     */
    public static final String KEY_BROCAST_LOGIN_TOKEN="CloudConstantKEY_BROCAST_LOGIN_TOKEN";

    public static final String KEY_IS_CLOUD_SERVICE_OPEN_SUCCESS ="CloudConstantKEY_IS_CLOUD_SERVICE_OPEN_SUCCESS";
    public static final String KEY_IS_CLOUD_SERVICE_UPLOAD_DATA_SUCCESS="CloudConstantKEY_IS_CLOUD_SERVICE_UPLOAD_DATA_SUCCESS";

    public static final String KEY_BROCAST_TESTLOGIN_STATE="CloudConstant.KEY_BROCAST_TESTLOGIN_STATE";
    public static final String KEY_BROCAST_TESTLOGIN_VALUE="CloudConstant.KEY_BROCAST_TESTLOGIN_VALUE";
    public static final String KEY_ACCOUNT_DOWN_LINE_NOW = "CloudConstant.KEY_ACCOUNT_DOWN_LINE_NOW";

    public static final String KEY_GET_JINGDU ="CloudConstant.KEY_GET_JINGDU";

    public static final String KEY_GET_WEIDU ="CloudConstant.KEY_GET_WEIDU";
    public static final String KEY_WELL_CHECK_IS_EXIST="CloudConstant.KEY_WELL_CHECK_IS_EXIST";
    public static final String KEY_REMOTE_DEVICE_EYS_STATE="CloudConstantKEY_REMOTE_DEVICE_EYS_STATE";

    /**
     * Its prefix differs from the other keys in this class; only the value itself matters to code
     * that reads it.
     */
    public static final String KEY_CLOUD_UPLOAD_FILE="com.torvatec.peek2.Constant.KEY_CLOUD_UPLOAD_FILE";

    public static final String ACTION_CLOUD_SERVICE_CONNECT_STATE ="CloudConstantACTION_CLOUD_SERVICE_CONNECT_STATE";

    public static final String ACTION_GET_JING_WEI_DU="CloudConstant.ACTION_GET_JING_WEI_DU";

    public static final String ACTION_WELL_CHECK_EXIST="CloudConstant.ACTION_WELL_CHECK_EXIST";


    public static final String KEY_PRE_WELL_NAME="CloudConstant.KEY_PRE_WELL_NAME";
    public static final String KEY_OVER_WELL_NAME="CloudConstant.KEY_OVER_WELL_NAME";

    // 井位管理 所有 对应
    public static final String KEY_ALL_PIPE_LOCATION="CloudConstant.KEY_ALL_PIPE_LOCATION";
    public static final String ACTION_ALL_PIPE_LOCATION="CloudConstant.ACTION_ALL_PIPE_LOCATION";


    /////////////umeye sercice 相关////////////////
    // umeyeService 广播的action
    public static final String BROCAST_UMEYE_SERVICE_LISTENER="BROCAST_UMEYE_SERVICE_LISTENER";

    //umeyeService 是否启动成功
    public static final String KEY_UMEYE_SERVICE_HAS_STARTED="KEY_UMEYE_SERVICE_HAS_STARTED";

    // 打开云服务的视频流通道
    public static final String KEY_UMEYE_SERVICE_OPEN_STREAM="KEY_UMEYE_SERVICE_OPEN_STREAM";

    /**
     * Reduces to returning the stored boolean; the if and else add no other behaviour.
     */
    public static  boolean getIsOpenCloudServ(){
        if(CloudHelper.getSharedPreferences().getBoolean(KEY_REMENBER_IS_OPEN_CLOUD_SERV,false)){
            return true;
        }else{
            return false;
        }
    }

    public static void setIsOpenCloudServ(boolean isOpen){
        // commit() writes synchronously on the calling thread before returning, unlike apply();
        // its boolean success result is not used here.
        CloudHelper.getSharedPreferences().edit().putBoolean(KEY_REMENBER_IS_OPEN_CLOUD_SERV,isOpen).commit();
    }

}
