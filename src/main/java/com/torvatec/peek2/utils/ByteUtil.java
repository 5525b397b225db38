package com.torvatec.peek2.utils;

import java.nio.ByteBuffer;

public class ByteUtil {

    /**
     * The first len bytes as upper-case hex, one space between bytes: {0x7A, 0xA7} gives "7A A7".
     */
    public static String bytes2HexString(byte[] bytes, int len) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len && i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * The inverse of bytes2HexString: "7A A7" gives {0x7A, 0xA7}.
     */
    public static byte[] getByteFromHexStr(String hex) {
        String[] parts = hex.trim().split("\\s+");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

    /**
     * Four bytes, big-endian, as an IEEE 754 float: 3F 9D F3 B6 gives 1.234.
     */
    public static float bytes2Float(byte[] bytes) {
        return ByteBuffer.wrap(bytes, 0, 4).getFloat();
    }
}
