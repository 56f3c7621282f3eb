package app.ui.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The locker socket frame: 8-byte big-endian body length, then the type byte in hex. */
public class ByteUtilsTest {
    @Test
    public void lengthHeaderIsEightBytesBigEndian() {
        byte[] header = ByteUtils.longToBytes(300);
        assertArrayEquals(new byte[]{0, 0, 0, 0, 0, 0, 1, 44}, header);
        assertEquals(300, ByteUtils.bytesToLong(header));
    }

    @Test
    public void typeByteReadsBackInTheFormSendersUse() {
        byte type = ByteUtils.hexToBytes("3")[0];
        assertEquals(3, type);
        assertEquals("3", ByteUtils.byteToHex(type));
        assertEquals("ff", ByteUtils.byteToHex(ByteUtils.hexToBytes("FF")[0]));
    }
}
