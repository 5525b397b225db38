package com.torvatec.peek2.utils.rtk;

public class GpsUiHelper {
}
