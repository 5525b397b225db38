package ai.bmw.rtklibrary;

import java.nio.charset.StandardCharsets;

/**
 * Byte-to-text conversions for the module's data and for logging.
 */
public class CodeUtil {

    /**
     * Every byte becomes one character, trailing zero bytes included.
     */
    public static String ascii2String(byte[] bytes) {
        return new String(bytes, StandardCharsets.US_ASCII);
    }

    /**
     * Upper-case hex, two digits per byte, separated by spaces: {0x0A, 0xFF} gives "0A FF".
     */
    public static String bytesToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
