/*
 * Address parts for the cloud HTTP and video services: a base IP and a video host that JVM system
 * properties can override when the class loads, fixed ports kept as strings, an http prefix, login
 * and location-upload paths, and a float offset.
 */
package com.ralvaro.cloudInfos;

public class CloudAddr {
	//调试开关
	public static final boolean IS_DEBUG_MODEL_LOCAL_NET=false;

	//ip 地址
    public static final String BASE_IP=System.getProperty("peek2.BASE_IP", "203.0.113.27");
    // 端口号
    public static final String BASE_PORT="8080";

    public static final String HTTP_ADDR_HEAD="http://";
    //登录地址
    public static final String HTTP_ADDR_LOGIN="/bmw/usermsg/login.do";
    //上传井位信息地址
    public static final String HTTP_ADDR_LOCATION="/bmw/app/upgisdata.do";



	// 视频服务域名
	public static final String BASE_VIDEO_SERV_ADDR=System.getProperty("peek2.BASE_VIDEO_SERV_ADDR", "video-server.example");


	// 视频服务端口
	public static final String BASE_VIDEO_SERV_PORT="8300";

	public static final float LOCATION_OFFSET=0.2f;
}
