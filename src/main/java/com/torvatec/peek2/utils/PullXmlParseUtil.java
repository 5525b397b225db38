/*
 * Serializes a recording's VideoInfo and a picture's PipeDefectImage with Android's XmlSerializer
 * and reads them back with a pull parser. Both writers end in write, which overwrites the side-car
 * file or passes the bytes to appendTail. Both readers begin with open, which gives a reader over
 * the side-car file or over the tail string ReadFileUtil returns. Write failures are only logged,
 * so callers are not told when nothing was saved, and read failures become a null result.
 */
package com.torvatec.peek2.utils;

import android.util.Xml;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvatec.peek2.model.CapturePicture;
import com.torvatec.peek2.model.PipeDefectDetail;
import com.torvatec.peek2.model.PipeDefectImage;
import com.torvatec.peek2.model.RecordTaskInfo;
import com.torvatec.peek2.model.VideoInfo;
import com.torvatec.peek2.utils.xmlutils.ReadFileUtil;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Writes and reads the XML of a recording and of a marked picture. The XML is kept either in a
 * side-car file (the media file's name with ".xml", sideCar true) or appended to the media file
 * itself as [XML in UTF-8][its length, 4 bytes little-endian][0xAF][0xFA] (sideCar false, read
 * back by ReadFileUtil).
 * <p>
 * Recording: {@code <video filename=".."><task id=".." task_id=".." .../><picture filename=".."
 * timestamp=".." code=".." defect=".."/>...</video>}; the task attributes are RecordTaskInfo's
 * field names.
 * <p>
 * Picture: {@code <picture pipeSection="A_B"><defect type=".." code=".." level=".." distance=".."
 * clock=".." length=".." description=".."/>...</picture>}.
 */
public class PullXmlParseUtil {
    /**
     * Shared Gson that turns RecordTaskInfo into the task tag's attributes and back; with default
     * settings, null fields are left out of the tree.
     */
    private static final Gson GSON = new Gson();

    public static void writeVideoRecordXml(VideoInfo videoInfo, boolean sideCar) {
        // Writes nothing without a video file name, since that name locates both the side-car file
        // and the file the XML is appended to.
        if (videoInfo == null || videoInfo.getVideoFilename() == null) {
            return;
        }
        try {
            write(videoInfo.getVideoFilename(), videoXml(videoInfo), sideCar);
        } catch (IOException e) {
            LogUtil.error("writeVideoRecordXml failed: " + e);
        }
    }

    public static void writePicQueXianXml(PipeDefectImage image, boolean sideCar) {
        if (image == null || image.getFilename() == null) {
            return;
        }
        try {
            XmlSerializer serializer = Xml.newSerializer();
            StringWriter writer = new StringWriter();
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, "picture");
            attribute(serializer, "pipeSection", image.getPipeSection());
            // The defect list must be non-null here. An image with no defects gives a picture tag
            // holding only its pipeSection.
            for (PipeDefectDetail detail : image.getPipeDefectDetails()) {
                serializer.startTag(null, "defect");
                attribute(serializer, "type", detail.getDefectType());
                attribute(serializer, "code", detail.getDefectCode());
                attribute(serializer, "level", detail.getDefectLevel());
                attribute(serializer, "distance", detail.getDistance());
                attribute(serializer, "clock", detail.getClockExpression());
                attribute(serializer, "length", detail.getDefectLength());
                attribute(serializer, "description", detail.getDefectDescription());
                serializer.endTag(null, "defect");
            }
            serializer.endTag(null, "picture");
            serializer.endDocument();
            write(image.getFilename(), writer.toString(), sideCar);
        } catch (IOException e) {
            LogUtil.error("writePicQueXianXml failed: " + e);
        }
    }

    /**
     * Side-car mode overwrites the media path with its extension replaced by ".xml"; embedded mode
     * rewrites the media file's tail.
     */
    private static void write(String mediaPath, String xml, boolean sideCar) throws IOException {
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        if (sideCar) {
            try (FileOutputStream out = new FileOutputStream(FileUtil.replacePostFix(mediaPath, ".xml"))) {
                out.write(bytes);
            }
        } else {
            appendTail(mediaPath, bytes);
        }
    }

    /**
     * Null when there is no such XML or it cannot be read.
     */
    public static VideoInfo getVideoRecordXml(String path, boolean sideCar) {
        // open gives null when there is no side-car file or no tail XML, and try-with-resources
        // accepts a null reader without closing anything.
        try (Reader reader = open(path, sideCar)) {
            if (reader == null) {
                return null;
            }
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(reader);
            VideoInfo info = null;
            // Only start tags matter; the loop walks every event until END_DOCUMENT, so nesting
            // depth is not checked.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "video":
                        info = new VideoInfo();
                        info.setVideoFilename(parser.getAttributeValue(null, "filename"));
                        break;
                    case "task":
                        // Each attribute becomes a string property, and Gson maps the properties
                        // onto RecordTaskInfo fields of the same names, mirroring how videoXml
                        // wrote them.
                        JsonObject task = new JsonObject();
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            task.addProperty(parser.getAttributeName(i), parser.getAttributeValue(i));
                        }
                        // The task and picture tags add to info, so they rely on the video tag
                        // coming before them. Otherwise the resulting exception is caught below
                        // and null is returned.
                        info.setRecordTaskInfo(GSON.fromJson(task, RecordTaskInfo.class));
                        break;
                    case "picture":
                        CapturePicture picture = new CapturePicture();
                        picture.setFilename(parser.getAttributeValue(null, "filename"));
                        picture.setTimestamp(parser.getAttributeValue(null, "timestamp"));
                        picture.setPipedefectCode(parser.getAttributeValue(null, "code"));
                        picture.setDefectFilename(parser.getAttributeValue(null, "defect"));
                        info.addCapturePic(picture);
                        break;
                }
            }
            // A second video tag would start a fresh VideoInfo, so the last one read is returned.
            return info;
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            LogUtil.error("getVideoRecordXml " + path + " failed: " + e);
            return null;
        }
    }

    /**
     * Null when the picture has no such XML or it cannot be read.
     */
    public static PipeDefectImage getPicQueXianXml(String picPath, boolean sideCar) {
        try (Reader reader = open(picPath, sideCar)) {
            if (reader == null) {
                return null;
            }
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(reader);
            PipeDefectImage image = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("picture".equals(parser.getName())) {
                    image = new PipeDefectImage();
                    // The file name comes from the path read, not from the XML, which stores none
                    // for pictures.
                    image.setFilename(picPath);
                    image.setPipeSection(parser.getAttributeValue(null, "pipeSection"));
                } else if ("defect".equals(parser.getName())) {
                    PipeDefectDetail detail = new PipeDefectDetail();
                    detail.setDefectType(parser.getAttributeValue(null, "type"));
                    detail.setDefectCode(parser.getAttributeValue(null, "code"));
                    detail.setDefectLevel(parser.getAttributeValue(null, "level"));
                    detail.setDistance(parser.getAttributeValue(null, "distance"));
                    detail.setClockExpression(parser.getAttributeValue(null, "clock"));
                    detail.setDefectLength(parser.getAttributeValue(null, "length"));
                    detail.setDefectDescription(parser.getAttributeValue(null, "description"));
                    // As in the video reader, a defect before its picture tag leaves image null
                    // and ends in the catch.
                    image.addPipeDefectDetail(detail);
                }
            }
            return image;
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            LogUtil.error("getPicQueXianXml " + picPath + " failed: " + e);
            return null;
        }
    }

    private static Reader open(String path, boolean sideCar) throws IOException {
        if (sideCar) {
            File file = new File(FileUtil.replacePostFix(path, ".xml"));
            return file.isFile() ? new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8) : null;
        }
        // An embedded XML is read whole as a string up front and parsed from memory.
        String tail = ReadFileUtil.readFileFromEnd(path);
        return tail == null ? null : new StringReader(tail);
    }

    /**
     * Appends the XML to the media file, replacing an XML appended before.
     */
    private static void appendTail(String path, byte[] xml) throws IOException {
        // Without this check, RandomAccessFile in "rw" mode would create an empty file and the XML
        // would land in it alone.
        if (!new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        // Any earlier XML is read first so that its block can be cut off.
        String old = ReadFileUtil.readFileFromEnd(path);
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            long end = file.length();
            if (old != null) {
                // 6 is the 4 length bytes plus the 2 marker bytes. A 1000-byte file carrying a
                // 200-byte XML is cut back to 794 bytes, the media content alone.
                end -= 6 + old.getBytes(StandardCharsets.UTF_8).length;
            }
            // setLength truncates, so a shorter new XML leaves none of the old bytes behind.
            file.setLength(end);
            file.seek(end);
            file.write(xml);
            int n = xml.length;
            // The length is written lowest byte first, then the marker: a 300-byte XML (0x12C)
            // ends with 2C 01 00 00 AF FA.
            file.write(new byte[]{(byte) n, (byte) (n >> 8), (byte) (n >> 16), (byte) (n >> 24), (byte) 0xAF, (byte) 0xFA});
        }
    }

    /**
     * Builds the recording XML in memory with the same declaration as the picture writer. A
     * missing task or picture list just leaves out those tags.
     */
    private static String videoXml(VideoInfo info) throws IOException {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", true);
        serializer.startTag(null, "video");
        attribute(serializer, "filename", info.getVideoFilename());
        if (info.getRecordTaskInfo() != null) {
            serializer.startTag(null, "task");
            // Every task field is written through getAsString, which works for primitive values; a
            // nested object field would throw instead.
            for (Map.Entry<String, JsonElement> field : GSON.toJsonTree(info.getRecordTaskInfo()).getAsJsonObject().entrySet()) {
                attribute(serializer, field.getKey(), field.getValue().getAsString());
            }
            serializer.endTag(null, "task");
        }
        if (info.getCapturePictures() != null) {
            for (CapturePicture picture : info.getCapturePictures()) {
                // Null entries in the picture list are skipped rather than written as empty tags.
                if (picture == null) {
                    continue;
                }
                serializer.startTag(null, "picture");
                attribute(serializer, "filename", picture.getFilename());
                attribute(serializer, "timestamp", picture.getTimestamp());
                attribute(serializer, "code", picture.getPipedefectCode());
                attribute(serializer, "defect", picture.getDefectFilename());
                serializer.endTag(null, "picture");
            }
        }
        serializer.endTag(null, "video");
        serializer.endDocument();
        return writer.toString();
    }

    /**
     * Skipping null values keeps a null out of XmlSerializer. On reading, the absent attribute
     * comes back as null, so nulls round-trip.
     */
    private static void attribute(XmlSerializer serializer, String name, String value) throws IOException {
        if (value != null) {
            serializer.attribute(null, name, value);
        }
    }
}
