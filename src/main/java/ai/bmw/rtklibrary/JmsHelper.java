/*
 * Builds command frames for an RTK device and parses the text the device sends back. getCommand
 * starts from a six-byte template, writes the command byte at index 2, splices the ASCII data
 * block in before the last byte, fills the two length bytes and finishes with a one-byte checksum.
 * All of this goes through the shared mValue field, so calls from several threads must not
 * overlap. parseRtkDeviceInfo turns KEY:value lines into an RtkDeviceInfo and uses the Context to
 * look up state labels. parseNmeaMsg picks the first GGA line from a CRLF-separated block and
 * hands it to parseNmeaGGA, while processIp zero-pads the parts of a dotted address, the reverse
 * of the zero stripping in the T branch of parseRtkDeviceInfo.
 */
package ai.bmw.rtklibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class JmsHelper {
    public static final byte CMD_CONNECT_ERROR = (byte) 17;
    public static final byte CMD_DEBUG_MODE = (byte) -1;
    public static final byte CMD_GET_LOCATE_DATA = (byte) 2;
    public static final byte CMD_GET_TIME_POINT_INFO = (byte) 6;
    public static final byte CMD_MULTI_PACKAGE = (byte) 0;
    public static final byte CMD_PENETRATE_CONTENT = (byte) 9;
    public static final byte CMD_QUERY_DEVICE_INFO = (byte) 14;
    public static final byte CMD_RECEIVE_ERR = (byte) -6;
    public static final byte CMD_SET_ACCOUNT = (byte) 3;
    public static final byte CMD_SET_IP_PORT = (byte) 4;
    public static final byte CMD_SET_MOUNT_POINT = (byte) 5;
    public static final byte CMD_SET_PENETRATE_IP_PORT = (byte) 7;
    public static final byte CMD_SET_TERMINAL_ID = (byte) 12;
    public static final byte CMD_SIM_CARD_ERROR = (byte) 16;
    public static final byte CMD_START_LOCATE = (byte) 1;
    public static final byte CMD_START_SEND_PENETRATE_CONTENT = (byte) 10;
    public static final byte CMD_STOP_SEND_PENETRATE_CONTENT = (byte) 11;
    /**
     * Position where setDataBlock splices in the data block. It equals the checksum slot of the
     * empty template, so the data lands after the two length bytes and pushes the checksum to the
     * end.
     */
    public static final int DATA_BLOCK_INDEX = 5;
    /**
     * Six-byte template of an empty frame: two fixed leading bytes, the command at index 2, the
     * length high and low bytes at 3 and 4, and the checksum last.
     */
    private final byte[] mResetValue = new byte[]{(byte) -86, (byte) 85, (byte) 0, (byte) 0, (byte) 0, (byte) 0};
    public static final String TAG = "LocationHelperTag";
    /**
     * Used only to resolve the localized state labels in getSimNetRegisterState and
     * getLocateState.
     */
    private Context mContext;
    /**
     * Frame under construction; getCommand returns this array, and setDataBlock replaces it with a
     * longer one.
     */
    private byte[] mValue = new byte[]{(byte) -86, (byte) 85, (byte) 0, (byte) 0, (byte) 0, (byte) 0};

    public JmsHelper(Context context) {
        this.mContext = context;
    }

    private void setDataBlockLength(byte[] bytes) {
        int length = 0;
        for (int i = DATA_BLOCK_INDEX; i < bytes.length - 1; i++) {
            length++;
        }
        bytes[7] = (byte) (length & 240);
        bytes[8] = (byte) (length & 15);
    }

    // Inserts the ASCII bytes of the data block at DATA_BLOCK_INDEX, before the checksum byte.
    private void setDataBlock(String command) {
        // If encoding fails, the array stays empty and no data bytes are inserted.
        byte[] b = new byte[0];
        try {
            // Characters outside ASCII are encoded as the replacement byte '?'.
            b = command.getBytes("ascii");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Copies the frame into a list so the data can be inserted in the middle, because a Java
        // array cannot grow in place.
        List<Byte> list = new ArrayList<>();
        for (int i = 0; i < this.mValue.length; i++) {
            list.add(Byte.valueOf(this.mValue[i]));
        }
        List<Byte> listContent = new ArrayList<>();
        for (int i2 = 0; i2 < b.length; i2++) {
            listContent.add(Byte.valueOf(b[i2]));
        }
        // For command "AB" the six-byte frame becomes eight bytes: the two leading bytes, the
        // command, two length bytes, 'A', 'B', then the checksum slot.
        list.addAll(DATA_BLOCK_INDEX, listContent);
        byte[] datas = new byte[list.size()];
        for (int i3 = 0; i3 < list.size(); i3++) {
            datas[i3] = ((Byte) list.get(i3)).byteValue();
        }
        // Later writes to the length bytes and the checksum go to this new array, not to the
        // template.
        this.mValue = datas;
    }

    /**
     * Adds every byte but the last as signed values and keeps the low eight bits, which equals the
     * unsigned sum modulo 256. For an empty frame with command 2, -86 + 85 + 2 = 1, so the
     * checksum byte is 0x01.
     */
    private void checkSum(byte[] bytes) {
        int sum = 0;
        for (int i = 0; i < bytes.length - 1; i++) {
            sum += bytes[i];
        }
        bytes[bytes.length - 1] = (byte) (sum & 0xFF);
    }

    /**
     * The steps must run in this order: the reset comes first, the data block is spliced in before
     * the length bytes are written into the new array, and the checksum comes last because it
     * covers every earlier byte. A null command produces the template with only the command byte
     * and checksum set and a length of zero.
     */
    public byte[] getCommand(byte mainCommand, String command) {
        resetCommand();
        this.mValue[2] = mainCommand;
        if (command != null) {
            setDataBlock(command);
            Log.e(TAG, "getCommand: ------------------------------数据块内容为：" + command);
            // The length is command.length() split big-endian. For example, 300 (0x012C) gives
            // 0x01 at index 3 and 0x2C at index 4, and a length above 65535 keeps only its low 16
            // bits.
            this.mValue[3] = (byte) ((65535 & command.length()) >> 8);
            this.mValue[4] = (byte) (command.length() & 255);
        } else {
            Log.e(TAG, "getCommand: ------------------------------没有发送的数据块内容");
        }
        checkSum(this.mValue);
        return this.mValue;
    }

    /**
     * Points mValue back at the six-byte template before a new frame is assembled.
     */
    private void resetCommand() {
        this.mValue = this.mResetValue;
    }

    /**
     * Each entry is read as KEY:value, where the value is everything after the first colon, or the
     * whole entry when there is no colon. Prefixes are tested in a fixed order and the first match
     * wins. Entries with no known prefix are skipped, and a repeated key overwrites the earlier
     * value.
     */
    public RtkDeviceInfo parseRtkDeviceInfo(String[] strings) {
        RtkDeviceInfo rtkDeviceInfo = new RtkDeviceInfo();
        for (int i = 0; i < strings.length; i++) {
            String str = strings[i];
            String result = str.substring(str.indexOf(":") + 1);
            if (str.startsWith("T")) {
                String[] tcpInfo = result.split(",");
                // Only an ip,port pair is accepted; any other count leaves tcpIp and tcpPort
                // unset.
                if (tcpInfo.length == 2) {
                    String[] ips = tcpInfo[0].split("\\.");
                    StringBuilder builder = new StringBuilder();
                    for (int j = 0; j < ips.length; j++) {
                        if (!ips[j].isEmpty()) {
                            builder.append(Integer.parseInt(ips[j]));
                        }
                        if (j != ips.length - 1) {
                            builder.append(".");
                        }
                    }
                    rtkDeviceInfo.setTcpIp(builder.toString());
                    rtkDeviceInfo.setTcpPort(tcpInfo[1]);
                }
            } else if (str.startsWith("NT")) {
                String[] netRtk = result.split(",");
                if (netRtk.length == 2) {
                    rtkDeviceInfo.setRtcmIp(netRtk[0]);
                    rtkDeviceInfo.setRtcmPort(netRtk[1]);
                }
            } else if (str.startsWith("RA")) {
                rtkDeviceInfo.setUser(result);
            } else if (str.startsWith("RP")) {
                rtkDeviceInfo.setPwd(result);
            } else if (str.startsWith("RM")) {
                rtkDeviceInfo.setMountPoint(result);
            } else if (str.startsWith("RO")) {
                rtkDeviceInfo.setAisle(result);
            } else if (str.startsWith("RC")) {
                rtkDeviceInfo.setServerLinkState(result);
            } else if (str.startsWith("SIM")) {
                rtkDeviceInfo.setSimCard(result);
            } else if (str.startsWith("GP")) {
                rtkDeviceInfo.setSimNetworkLinkState(result);
            } else if (str.startsWith("CG")) {
                rtkDeviceInfo.setSimNetRegisterState(getSimNetRegisterState(result));
            } else if (str.startsWith("CSQ")) {
                rtkDeviceInfo.setSignal(result);
            } else if (str.startsWith("N")) {
                rtkDeviceInfo.setDeviceId(result);
            } else if (str.startsWith("G")) {
                // Expects exactly three values: the bdNum value, a locate state code and the
                // software version. Any other count leaves all three unset.
                String[] values = result.split(",");
                if (values.length == 3) {
                    rtkDeviceInfo.setBdNum(values[0]);
                    rtkDeviceInfo.setLocateState(getLocateState(values[1]));
                    rtkDeviceInfo.setSoftwareVersion(values[2]);
                }
            }
        }
        return rtkDeviceInfo;
    }

    /**
     * Maps codes 1 to 5 to localized labels, with 3 and 4 sharing the failed label. Any other
     * code, including an empty one, yields "NO".
     */
    private String getSimNetRegisterState(String str) {
        switch (str) {
            case "1":
                return this.mContext.getString(R.string.register_local);
            case "2":
                return this.mContext.getString(R.string.registering);
            case "3":
                return this.mContext.getString(R.string.register_failed);
            case "4":
                return this.mContext.getString(R.string.register_failed);
            case "5":
                return this.mContext.getString(R.string.register_manyou);
            default:
                return "NO";
        }
    }

    /**
     * Maps the letters A, K and V to localized labels, with a case-sensitive match; anything else
     * yields "NO".
     */
    private String getLocateState(String str) {
        switch (str) {
            case "A":
                return this.mContext.getString(R.string.location);
            case "K":
                return this.mContext.getString(R.string.antenna_open_circuit);
            case "V":
                return this.mContext.getString(R.string.valid_location);
            default:
                return "NO";
        }
    }

    public String processIp(String str) {
        String[] ips = str.split("\\.");
        for (int i = 0; i < ips.length; i++) {
            int temp = Integer.parseInt(ips[i]);
            if (temp < 10) {
                ips[i] = "00" + temp;
            } else if (temp < 100) {
                ips[i] = "0" + temp;
            }
        }
        return ips[0] + "." + ips[1] + "." + ips[2] + "." + ips[3];
    }

    /**
     * Returns null for null or empty input, when the first field lacks "GGA", or when there are
     * fewer than 14 comma fields. String.split drops trailing empty fields, so a sentence whose
     * last fields are empty can fall below 14 and return null.
     */
    public NmeaGGA parseNmeaGGA(String nmea) {
        if (TextUtils.isEmpty(nmea)) {
            return null;
        }
        String[] temp = nmea.split(",");
        if (temp != null && temp[0] != null && temp[0].contains("GGA") && temp.length >= 14) {
            String cs;
            // Field 14 becomes cs when it is present; otherwise cs is the literal "0".
            if (temp.length >= 15) {
                cs = temp[14];
            } else {
                cs = "0";
            }
            return new NmeaGGA(temp[0], temp[1], temp[2], temp[3], temp[4], temp[5], temp[6], temp[7], temp[8], temp[9], temp[10], temp[11], temp[12], temp[13], cs);
        }
        return null;
    }

    /**
     * Splits the block on CRLF and parses only the first line containing "GGA", after removing its
     * spaces. Later GGA lines are ignored, and null comes back when no line matches. Unlike
     * parseNmeaGGA, a null argument throws here.
     */
    public NmeaGGA parseNmeaMsg(String str) {
        Log.d("LocationHelperTag", "parseNmeaMsg: " + str);
        String[] temp = str.split("\r\n");
        for (int i = 0; i < temp.length; i++) {
            if (temp[i] != null && temp[i].contains("GGA")) {
                return parseNmeaGGA(temp[i].replaceAll(" ", "").replaceAll("\r\n", ""));
            }
        }
        return null;
    }
}
