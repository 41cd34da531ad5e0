/*
 * ValueEncoder singleton for EncodedPayload values; loading the class builds and copies
 * protobuf-style tag maps for field numbers 1, 2 and 3, each with default integer encoding.
 */
package unnamed;

import java.io.IOException;

public final class EmptyPayloadEncoder implements ValueEncoder {
    public static final EmptyPayloadEncoder INSTANCE = new EmptyPayloadEncoder();

    // Builds the descriptors for fields 1 to 3; the results are not kept
    static {
        Class<ProtoTag> tagClass = ProtoTag.class;
        IntEncodingMode encoding = IntEncodingMode.DEFAULT;
        // Each map pairs ProtoTag.class with the tag for one field number; for field 2, for
        // example, that tag is ProtoTagImpl(2, DEFAULT).
        MapCopies.copyOf(ColorFormatter.mapOf(tagClass, new ProtoTagImpl(1, encoding)));
        Class<ProtoTag> tagClass2 = ProtoTag.class;
        IntEncodingMode encoding2 = IntEncodingMode.DEFAULT;
        MapCopies.copyOf(ColorFormatter.mapOf(tagClass2, new ProtoTagImpl(2, encoding2)));
        Class<ProtoTag> tagClass3 = ProtoTag.class;
        IntEncodingMode encoding3 = IntEncodingMode.DEFAULT;
        MapCopies.copyOf(ColorFormatter.mapOf(tagClass3, new ProtoTagImpl(3, encoding3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodedPayload payload = (EncodedPayload) obj;
        throw null;
    }
}
