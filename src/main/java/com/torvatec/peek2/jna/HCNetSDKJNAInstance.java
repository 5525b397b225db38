/*
 * Lazily loads the native hcnetsdk library through JNA on the first getInstance call;
 * double-checked locking on the volatile field makes concurrent first callers share one loaded
 * proxy.
 */
package com.torvatec.peek2.jna;

import com.sun.jna.Native;

/**
 *  hcnetsdk本地库的JNA实例
 */
public enum HCNetSDKJNAInstance {
    CLASS;
    private static volatile HCNetSDKByJNA netSdk = null;
    //首次调用时加载
    public static HCNetSDKByJNA getInstance() {
        // 如果本地实例为空，要通过类锁进行同步操作
        if(netSdk == null) {
            synchronized (HCNetSDKByJNA.class) {
                if(netSdk == null) {
                // 加载hcnetsdk类库
                netSdk = Native.loadLibrary("hcnetsdk",
                        HCNetSDKByJNA.class);
                }
            }
        }
        return netSdk;
    }
}
