/*
 * Single-method interface for receiving a byte array and a length, passed to
 * PsToH264Util.setPsToH264.
 */
package com.android;

public interface PsToH264Callback {
    void callback(byte[] data,int len);
}
