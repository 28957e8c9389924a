/*
 * A byte payload tagged with a random UUID, persisted to a file in the app's files directory
 * through PersistentFileStore. openStore derives the file name from the namespace and supplies a
 * factory that builds a SenderBlockSerializer for the requested version, used as its length mode.
 * The serializer writes a length (short in mode 1, int otherwise), the raw bytes and a two-byte
 * zero trailer, and reads the same layout back. Only the data travels through the serializer, so
 * the UUID is not stored.
 */
package analytics.core;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public final class SenderBlock {
    public String blockId = null;

    public byte[] data = null;

    /**
     * Each new block gets a fresh random id; the array reference is kept as given.
     */
    public SenderBlock(byte[] dataIn) {
        this.blockId = UUID.randomUUID().toString();
        this.data = dataIn;
    }

    public static String blockName(String namespace) {
        return ".yflurrydatasenderblock." + namespace;
    }

    /**
     * Used by read, which fills only data, so blocks read back have a null blockId.
     */
    public SenderBlock() {
    }

    public static PersistentFileStore<SenderBlock> openStore(String namespace) {
        File fileStreamPath = ContextHolder.getContext().getFileStreamPath(blockName(namespace));
        BlockStoreFactory<SenderBlock> factory = new BlockStoreFactory<SenderBlock>() {
            @Override
            public final Serializer<SenderBlock> create(int version) {
                return new SenderBlockSerializer(version);
            }
        };
        return new PersistentFileStore<SenderBlock>(fileStreamPath, ".yflurrydatasenderblock.", 2, factory);
    }

    public static final class SenderBlockSerializer implements Serializer<SenderBlock> {
        // Mode 1 stores the data length as a short, any other mode as an int
        public int lengthMode;

        public SenderBlockSerializer(int lengthMode) {
            this.lengthMode = lengthMode;
        }

        @Override
        public final void write(OutputStream outputStream, SenderBlock block) throws IOException {
            // A null stream or block writes nothing and returns without error.
            if (outputStream == null || block == null) {
                return;
            }
            BlockOutputStream dataOutputStream = new BlockOutputStream(this, outputStream);
            // data must be non-null. Example: 300 bytes in mode 1 write 01 2C, then the 300 bytes,
            // then 00 00, for 304 bytes in all.
            int size = block.data.length;
            if (this.lengthMode == 1) {
                dataOutputStream.writeShort(size);
            } else {
                dataOutputStream.writeInt(size);
            }

            dataOutputStream.write(block.data);
            dataOutputStream.writeShort(0);
            dataOutputStream.flush();
        }

        @Override
        public final SenderBlock read(InputStream inputStream) throws IOException {
            if (inputStream == null) {
                return null;
            }
            DataInputStream dataInputStream = new BlockInputStream(this, inputStream);
            SenderBlock block = new SenderBlock();
            int size;
            if (this.lengthMode == 1) {
                // In mode 1 the length is read as an unsigned 16-bit value, as writeShort stored it.
                size = dataInputStream.readUnsignedShort();
            } else {
                size = dataInputStream.readInt();
            }
            // A zero length reads as no block: null is returned and the trailer is left unread.
            if (size == 0) {
                return null;
            }
            block.data = new byte[size];
            // A stream shorter than the stated length makes readFully throw EOFException.
            dataInputStream.readFully(block.data);
            // Consumes the two-byte trailer from write without checking its value.
            dataInputStream.readUnsignedShort();
            return block;
        }

    }
}
