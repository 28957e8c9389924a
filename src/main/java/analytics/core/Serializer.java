/*
 * Writes a value to a stream and reads one back, in the format BlockStoreFactory picks by version.
 */
package analytics.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer<T> {
    void write(OutputStream outputStream, T value) throws IOException;

    T read(InputStream inputStream) throws IOException;
}
