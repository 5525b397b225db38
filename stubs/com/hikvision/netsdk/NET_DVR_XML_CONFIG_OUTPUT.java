// Stands in for the Hikvision HCNetSDK structure NET_DVR_XML_CONFIG_OUTPUT (com.hikvision.netsdk); no field is read.
package com.hikvision.netsdk;

public class NET_DVR_XML_CONFIG_OUTPUT {
}
