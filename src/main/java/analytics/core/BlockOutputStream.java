/*
 * Lets SenderBlockSerializer.write wrap a caller's stream per call for DataOutputStream writes,
 * holding the serializer that created it, without ever closing that stream.
 */
package analytics.core;

import java.io.DataOutputStream;
import java.io.OutputStream;

public final class BlockOutputStream extends DataOutputStream {
    public final SenderBlock.SenderBlockSerializer serializer;

    public BlockOutputStream(SenderBlock.SenderBlockSerializer serializer, OutputStream outputStream) {
        super(outputStream);
        this.serializer = serializer;
    }

    // Leaves the underlying stream open
    @Override
    public final void close() {
    }
}
