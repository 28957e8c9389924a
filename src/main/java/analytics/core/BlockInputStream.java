/*
 * Lets SenderBlockSerializer.read wrap a caller's stream per call for DataInputStream reads,
 * holding the serializer that created it, without ever closing that stream.
 */
package analytics.core;

import java.io.DataInputStream;
import java.io.InputStream;

public final class BlockInputStream extends DataInputStream {
    public final SenderBlock.SenderBlockSerializer serializer;

    public BlockInputStream(SenderBlock.SenderBlockSerializer serializer, InputStream stream) {
        super(stream);
        this.serializer = serializer;
    }

    // Leaves the underlying stream open
    @Override
    public final void close() {
    }
}
