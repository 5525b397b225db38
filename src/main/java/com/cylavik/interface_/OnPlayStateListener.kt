package com.cylavik.interface_

/**
 * EventHandlePlayerV2 calls these from player events. Path arguments may be null, and playFailed
 * receives 0 or 1.
 */
interface OnPlayStateListener {

    /**
     * 播放失败
     * @param state 状态码
     * */
    fun playFailed(state:Int)


    /**
     * 返回错误码
     * @param code 错误码
     * */
    fun errorCode(code:Long)

    /**
     * 返回下载速度
     * @param kbpdNum 下载速度 kb/s*/
    fun downloadSpeed(kbpdNum:Long)

    /**
     * 返回视频分辨率
     * */
    fun getVideoResolution(width:Int,height:Int)


    /**
     * 返回连接服务器状态
     * @param state 0 断开，1 成功
     * */
    fun connState(state:Int)

    /**
     * 开始录像
     * @param path 录像文件保存文件
     * */
    fun startRecord(path:String?)

    /**
     * 停止录像
     * @param path 录像文件
     * */
    fun stopRecord(path:String?)

    //截屏
    fun capture(path:String?)
}
