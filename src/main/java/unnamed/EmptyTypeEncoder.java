/*
 * ValueEncoder singleton for EncodedType values; class initialization builds and copies the tag
 * map for field number 1 with default integer encoding.
 */
package unnamed;

import java.io.IOException;

public final class EmptyTypeEncoder implements ValueEncoder {
    public static final EmptyTypeEncoder INSTANCE = new EmptyTypeEncoder();

    // Builds the descriptor for field 1; the result is not kept
    static {
        Class<ProtoTag> tagClass = ProtoTag.class;
        IntEncodingMode encoding = IntEncodingMode.DEFAULT;
        MapCopies.copyOf(ColorFormatter.mapOf(tagClass, new ProtoTagImpl(1, encoding)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodedType type = (EncodedType) obj;
        throw null;
    }
}
