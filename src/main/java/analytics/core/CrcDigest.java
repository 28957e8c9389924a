/*
 * Adapts java.util.zip.CRC32 to the MessageDigest API. Updates and reset pass straight to the CRC,
 * engineDigest packs the current 32-bit value into four big-endian bytes, and getChecksum reads
 * those bytes back as an int.
 */
package analytics.core;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.zip.CRC32;

public final class CrcDigest extends MessageDigest {
    public CRC32 crc;

    public CrcDigest() {
        super("CRC");
        crc = new CRC32();
    }

    public final int getChecksum() {
        // Values at or above 0x80000000 come back negative, e.g. 0xCBF43926 gives bytes CB F4 39
        // 26 and returns -873187034.
        return ByteBuffer.wrap(this.engineDigest()).getInt();
    }

    // Big-endian bytes of the 32-bit CRC value
    @Override
    public final byte[] engineDigest() {
        long checksum = crc.getValue();
        return new byte[]{(byte) ((~0xFFFFFFL & checksum) >> 24), (byte) ((0xFF0000L & checksum) >> 16),
                (byte) ((0xFF00L & checksum) >> 8), (byte) ((checksum & 0xFFL) >> 0)};
    }

    @Override
    public final void engineReset() {
        crc.reset();
    }

    @Override
    public final void engineUpdate(byte input) {
        crc.update(input);
    }

    @Override
    public final void engineUpdate(byte[] buffer, int offset, int length) {
        crc.update(buffer, offset, length);
    }
}
