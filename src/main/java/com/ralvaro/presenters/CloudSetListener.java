package com.ralvaro.presenters;

/**
 * Callbacks from CloudSetPresenter's broadcast receiver. gisUploadFail is called only after more
 * than five failures in a row. Every listener check in the presenter allows a null listener.
 */
public interface CloudSetListener {

    /**
     * 监听 云服务失败
     * @param propertyId
     * 1、2 Server returns non-0 value
     * 2、3 Upload io error
     * 3、4 server return null value
     * 4、5 No data is uploaded within 20 seconds
     * 5、6 not any video upload
     * @param reason
     * 失败原因
     */
    void gisUploadFail( int propertyId , String reason );

    /**
     * 云服务上传成功
     */
    void gisUploadSuccess();

    /**
     * 关闭了cloudService
     * @param reason
     * 关闭原因
     */
    void closeService( String reason );

    /**
     * 登陆成功
     * @param token
     * 身份标志
     * @param permission
     * 上传权限
     *  1、0 可以上传
     *  2、1 不可以上传
     * @param describe
     */
    void loginSuccess( String token , int permission , String describe );

    /**
     * 在其他地方登陆
     * @param time
     * 时间戳
     */
    void logoutByOtherDevice(long time);

    /**
     * 远端网关时候接入成功
     * @param isSuccess
     * true 成功
     * false 断开
     */
    void remoteEyeOpen(boolean isSuccess);

    /**
     * 是否资源转发成功
     * @param isSuccess
     */
    void transitNetwork(boolean isSuccess);
}
