package com.torvatec.peek2.utils.net;

/**
 * The update check's name for the app's HTTP helper; the calls are those of utils.HttpHelper.
 */
public class HttpHelper extends com.torvatec.peek2.utils.HttpHelper {
}
