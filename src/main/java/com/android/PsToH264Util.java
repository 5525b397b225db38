/*
 * Lazily created singleton around a native library, which the static initializer loads when the
 * class is first used. setPsToH264 hands a byte buffer, its length and a PsToH264Callback to
 * native code.
 */
package com.android;

public class PsToH264Util {

     public static PsToH264Util getInstance() {
          if (instance == null) {
               synchronized (PsToH264Util.class) {
                    // The second check under the class lock stops two threads from both
                    // constructing an instance. Volatile on instance makes the finished object
                    // visible to other threads.
                    if (instance == null) {
                         instance = new PsToH264Util();
                    }
               }
          }
          return instance;
     }

     private static volatile PsToH264Util instance;

     static {
          // If the library is missing, loading throws UnsatisfiedLinkError during class
          // initialization, so getInstance also fails.
          System.loadLibrary("PsToH264Util");
     }

     private PsToH264Util() {

     }

     public native void setPsToH264(byte[] bytes, int len, PsToH264Callback psToH264Test);
}
