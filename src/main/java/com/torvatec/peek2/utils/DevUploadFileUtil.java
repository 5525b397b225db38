package com.torvatec.peek2.utils;

import com.google.gson.Gson;
import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.model.DevInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Collects device data for the upload service (service.MyUploadService sends and then deletes the
 * file sx.txt).
 */
public class DevUploadFileUtil {
    private final Gson mGson = new Gson();

    /**
     * Stamps the record with the current time and appends it to sx.txt as one JSON line.
     */
    public void writeData(DevInfo devInfo) throws IOException {
        devInfo.setTime(TimeUtil.getTimeAll());
        String line = mGson.toJson(devInfo) + "\n";
        try (FileOutputStream out = new FileOutputStream(PathInterface.NEUTRAL_SAVE_PATH + "sx.txt", true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        }
    }
}
