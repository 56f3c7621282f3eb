/*
 * Counts the ASCII digit bytes in a string; null or empty input counts as zero digits.
 */
package app.bluetooth;

public class DigitUtils {
    public DigitUtils() {
    }

    public static int countDigits(String str) {
        if (isNullOrEmpty(str)) {
            return 0;
        } else {
            int count = 0;
            // Bytes come from the platform default charset, and only single bytes 48 to 57 count,
            // so "a1b22" gives 3.
            byte[] bytes = str.getBytes();
            byte[] arr = bytes;
            int len = bytes.length;

            for(int i = 0; i < len; ++i) {
                byte b = arr[i];
                // ASCII '0'..'9'
                if (b >= 48 && b <= 57) {
                    ++count;
                }
            }

            return count;
        }
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null ? true : str.isEmpty();
    }
}
