/*
 * Fetches the mount-point list from an NTRIP caster over a plain TCP socket and reports it through
 * a listener. The constructor connects at once, blocking until the connection is made, and stores
 * the socket in a static field. requestSourceTable must then be called to send the request, read
 * the whole reply and pass it to parseSourceTable. Parsing turns the STR; records into a
 * comma-joined name list for onSuccess; connection and read errors, and replies without a source
 * table, go to onFailed.
 */
package com.torvatec.peek2.utils;

import ai.bmw.rtklibrary.CodeUtil;

import android.content.Context;
import android.util.Log;

import com.torvatec.peek2.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class SourceTableSocketUtil {


    public static final String TAG = "SourceTableUtilTag";

    public static final String MOUNT_POINT_TAG = "STR;";
    private final String SUCCESS_TAG = "SOURCETABLE 200 OK";
    private final String END_TAG = "ENDSOURCETABLE";
    private OnRequestSourceTableListener listener;
    Context context;

    /**
     * A failed connection is reported through onFailed, but the object is still built;
     * requestSourceTable only proceeds if the static socket is non-null and connected.
     */
    public SourceTableSocketUtil(Context context, String host, int port, OnRequestSourceTableListener listener) {
        this.context = context;
        this.listener = listener;
        try {
            socket = new Socket(host, port);
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailed(e.getMessage());
            }
        }
    }



    /**
     * 请求挂载点列表
     */
    public void requestSourceTable() {
        if (socket != null && socket.isConnected()) {
            try {
                outputStream = socket.getOutputStream();
                outputStream.write(getSourceTableRequest().getBytes());
                outputStream.flush();
                inputStream = socket.getInputStream();
                int n;
                // The loop runs until read returns -1 when the caster closes the stream, which the
                // Connection: close header asks for. The full reply is collected before parsing,
                // so a record split across two 1024-byte reads is joined again.
                while ((n = inputStream.read(buf)) > 0) {
                    sb.append(CodeUtil.ascii2String(java.util.Arrays.copyOf(buf, n)));
                }
                Log.e(TAG, "requestSourceTable: " + sb.toString());
                parseSourceTable(sb.toString());
            } catch (IOException e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailed(e.getMessage());
                }
            }
        }
    }


    /**
     * Holds the raw reply and is never cleared, so each call on the same instance appends to text
     * left from earlier calls.
     */
    StringBuffer sb = new StringBuffer();


    /**
     * 解析返回的挂载点列表
     *
     * @param sourceTableResponse
     */
    private void parseSourceTable(String sourceTableResponse) {
        if (sourceTableResponse.contains(SUCCESS_TAG) && sourceTableResponse.contains(MOUNT_POINT_TAG)) {
            StringBuffer sb = new StringBuffer();
            // A table without STR; records counts as failed. The end tag must follow them,
            // otherwise substring throws. Only STR; records name mount points; CAS; and NET; lines
            // are skipped.
            String[] splits = sourceTableResponse.substring(sourceTableResponse.indexOf(MOUNT_POINT_TAG), sourceTableResponse.indexOf(END_TAG)).split("\n");
            for (int i = 0; i < splits.length; i++) {
                // For a line such as "STR;MP1;..." field 1 is "MP1", the mount-point name.
                String[] split = splits[i].split(";");

                // The last line gets no trailing comma, giving "MP1,MP2". A skipped last record
                // leaves one, which split(",") drops.
                if (i == splits.length - 1) {
                    if (split.length > 1 && splits[i].startsWith(MOUNT_POINT_TAG)) {
                        sb.append(split[1]);
                    }
                } else {
                    if (split.length > 1 && splits[i].startsWith(MOUNT_POINT_TAG)) {
                        sb.append(split[1] + ",");
                    }
                }
            }

            if (listener != null) {
                listener.onSuccess(sb.toString());
                return;
            }

        }

        if (listener != null) {
            listener.onFailed(context.getString(R.string.get_source_table_failed));
        }
    }

    /**
     * Static, so all instances share it: constructing another instance replaces the connection
     * that an earlier instance's requestSourceTable will use.
     */
    public static Socket socket;
    private static OutputStream outputStream;
    private static InputStream inputStream;
    private static byte[] buf = new byte[1024];


    /**
     * 请求挂载点列表请求内容
     *
     * @return String
     */
    private String getSourceTableRequest() {
        StringBuilder requestBuilder = new StringBuilder();
        // An HTTP/1.0 GET on the root path is what makes an NTRIP caster return its source table
        // rather than a data stream.
        requestBuilder.append("GET").append(" / ").append("HTTP/1.0\r\n");
        requestBuilder.append("User-Agent: NTRIP ").append("GNSSInternetRadio/1.4.10").append("\r\n");
        requestBuilder.append("Accept: */*").append("\r\n");
        requestBuilder.append("Connection: close").append("\r\n");
        requestBuilder.append("\r\n");
        return requestBuilder.toString();
    }

    public interface OnRequestSourceTableListener {
        void onSuccess(String mountPoints);

        void onFailed(String msg);
    }


}
