/*
 * Empty public class with no fields, methods or constructors declared.
 */
package com.android;

public class AVIUtil {
}
