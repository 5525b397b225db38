/*
 * Lazily loads the native SystemTransform library through JNA on the first getInstance call, with
 * double-checked locking; the lock is HCNetSDKByJNA.class, shared with the hcnetsdk loader, so the
 * two first loads serialize against each other.
 */
package com.torvatec.peek2.jna;

import com.sun.jna.Native;

/**
 *  SystemTransform本地库的JNA实例
 */
public enum SystemTransformJNAInstance {
    CLASS;

    private static volatile SystemTransformByJNA transform = null;

    //首次调用时加载
    public static SystemTransformByJNA getInstance() {
        // 如果本地实例为空，要通过类锁进行同步操作
        if(transform == null) {
            synchronized (HCNetSDKByJNA.class) {
                if(transform == null) {
                    // 加载SystemTransform类库
                    transform = Native.loadLibrary("SystemTransform",
                            SystemTransformByJNA.class);
                }
            }
        }
        return transform;
    }
}
