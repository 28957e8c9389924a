package analytics.core;

/**
 * Builds the serializer for a store's format version.
 */
public interface BlockStoreFactory<T> {
    Serializer<T> create(int version);
}
