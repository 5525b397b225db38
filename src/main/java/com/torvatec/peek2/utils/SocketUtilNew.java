package com.torvatec.peek2.utils;

/**
 * Its class object is the lock that the TCP socket utilities (GasSocketUtil) share while they
 * reconnect.
 */
public class SocketUtilNew {
}
