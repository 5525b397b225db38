/*
 * Shared instance created lazily with double-checked locking. The native library loads when the
 * class initializes, before any native method can run.
 */
package com.yang;

/**
 * 抽离数据，获取h264
 */

public class PsToH264Util {
    /**
     * Volatile, so a thread passing the unlocked check sees a fully constructed instance.
     */
    private static volatile PsToH264Util instance;

    private PsToH264Util() {

    }

    public static PsToH264Util getInstance() {

        // The outer check skips locking once the instance exists. The inner check stops two racing
        // threads from each creating one.
        if (null == instance) {
            synchronized (PsToH264Util.class) {
                if (null == instance) {
                    instance = new PsToH264Util();
                }
            }
        }
        return instance;
    }
    //加载c库
    static {
        System.loadLibrary("PsToH264Util");

    }


    //总的函数
    public  native int setPsToH264(byte[] data, int length, PsToH264Callback psToH264Callback);
    //供网络推受jni函数函数
    public native int setPsToH264Net(byte[] data, int length, PsToH264Callback psToH264Callback);
    //回调，空实现  byte数据 length长度
    public  void callback(byte[] data, int length  ){
    }



}
