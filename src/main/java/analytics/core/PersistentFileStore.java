package analytics.core;

import java.io.File;

/**
 * A store of values kept in one file, written in the format of its version by the serializer
 * that its factory builds for that version.
 */
public final class PersistentFileStore<T> {
    public final File file;

    public final String prefix;

    public final int version;

    public final BlockStoreFactory<T> factory;

    public PersistentFileStore(File file, String prefix, int version, BlockStoreFactory<T> factory) {
        this.file = file;
        this.prefix = prefix;
        this.version = version;
        this.factory = factory;
    }
}
