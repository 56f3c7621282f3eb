package app.ui.widget;

/**
 * Frame header codec of the locker socket: an 8-byte big-endian length and a hex type byte.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    public static byte[] longToBytes(long value) {
        byte[] bytes = new byte[8];
        for (int i = 7; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }

    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /** "3" and "03" both give {0x03}; an odd count of digits gets a leading 0. */
    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Without leading zero, so 0x03 gives "3", the form the senders use. */
    public static String byteToHex(byte b) {
        return Integer.toHexString(b & 0xFF);
    }
}
