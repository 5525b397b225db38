/*
 * Callback handed to the native PS-to-H.264 calls, receiving a byte buffer and its length.
 */
package com.yang;

public interface PsToH264Callback {

    void callback(byte[] date,int length);

}
