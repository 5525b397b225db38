/*
 * Holds a single camera model identifier string, C_2006.
 */
package com.torvatec.peek2.ConstantEmum;

public class HkCameraCinEmun {
    public static final String C_2006= "DS-2ZMN2006";
}
