/*
 * MetadataSource implementation in which getMetadata, isComplete and getCount each throw a
 * NullPointerException when called.
 */
package unnamed;

public final class StubMetadataSource implements MetadataSource {
    @Override
    public final MetadataRecord getMetadata() {
        throw null;
    }

    @Override
    public final boolean isComplete() {
        throw null;
    }

    @Override
    public final int getCount() {
        throw null;
    }
}
