package com.torvatec.peek2.utils;

import com.google.gson.Gson;
import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.model.DevInfo;

/**
 * Collects device data for the upload service (service.MyUploadService sends and then deletes the
 * file sx.txt).
 */
public class DevUploadFileUtil {
    private final Gson mGson = new Gson();

    /**
     * Stamps the record with the current time and appends it to sx.txt as one JSON line.
     */
    public void writeData(DevInfo devInfo) {
        devInfo.setTime(TimeUtil.getTimeAll());
        StreamUtil.writeWord2File(mGson.toJson(devInfo) + "\n", PathInterface.NEUTRAL_SAVE_PATH + "sx.txt");
    }
}
