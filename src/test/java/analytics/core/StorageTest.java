/*
 * Robolectric tests of the sender block serializer in both length modes, of the store that
 * openStore builds, and of the CRC digest.
 */
package analytics.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void senderBlocksRoundTripInBothLengthModes() throws Exception {
        for (int mode : new int[]{1, 2}) {
            SenderBlock.SenderBlockSerializer serializer = new SenderBlock.SenderBlockSerializer(mode);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            serializer.write(out, new SenderBlock(new byte[]{1, 2, 3}));
            serializer.write(out, new SenderBlock(new byte[]{9}));
            // The length takes two bytes in mode 1 and four otherwise; a two-byte trailer follows.
            assertEquals((mode == 1 ? 2 : 4) * 2 + 4 + 4, out.size());

            ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
            assertArrayEquals(new byte[]{1, 2, 3}, serializer.read(in).data);
            assertArrayEquals(new byte[]{9}, serializer.read(in).data);
        }

        SenderBlock.SenderBlockSerializer serializer = new SenderBlock.SenderBlockSerializer(2);
        // Six zero bytes are a four-byte zero length and a two-byte trailer, and such a block
        // reads back as null.
        assertNull(serializer.read(new ByteArrayInputStream(new byte[]{0, 0, 0, 0, 0, 0})));
    }

    @Test
    public void openStoreUsesTheNamespacesFile() {
        PersistentFileStore<SenderBlock> store = SenderBlock.openStore("main");

        assertEquals(".yflurrydatasenderblock.main", store.file.getName());
        // The file sits in the app's private files directory, under a fixed prefix plus the
        // namespace.
        assertEquals(RuntimeEnvironment.getApplication().getFileStreamPath(".yflurrydatasenderblock.main"), store.file);
        assertEquals(2, store.version);
        // The factory hands its argument to the serializer as its length mode.
        assertEquals(5, ((SenderBlock.SenderBlockSerializer) store.factory.create(5)).lengthMode);
    }

    @Test
    public void crcDigestIsBigEndianCrc32() {
        CrcDigest digest = new CrcDigest();
        digest.update("123456789".getBytes(StandardCharsets.US_ASCII));
        // 0xCBF43926 is the standard CRC-32 check value for the ASCII digits 1 to 9, and digest()
        // gives it most significant byte first.
        assertEquals(0xCBF43926, digest.getChecksum());
        assertArrayEquals(new byte[]{(byte) 0xCB, (byte) 0xF4, 0x39, 0x26}, digest.digest());
    }
}
