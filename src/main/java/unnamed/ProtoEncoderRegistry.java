/*
 * Singleton ValueEncoder for ProtoMessage values. Its static block creates the instance and builds
 * descriptors for fields 1, 2 and 3, each with default number encoding.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoderRegistry implements ValueEncoder {

    public static final ProtoEncoderRegistry INSTANCE;
    static {
        INSTANCE = new ProtoEncoderRegistry();
        ProtoFieldValue field1 = new ProtoFieldValue(1, NumberEncoding.DEFAULT);
        Descriptors.create(ColorFormatter.mapOf(ProtoField.class, field1));
        ProtoFieldValue field2 = new ProtoFieldValue(2, NumberEncoding.DEFAULT);
        Descriptors.create(ColorFormatter.mapOf(ProtoField.class, field2));
        ProtoFieldValue field3 = new ProtoFieldValue(3, NumberEncoding.DEFAULT);
        Descriptors.create(ColorFormatter.mapOf(ProtoField.class, field3));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not a ProtoMessage throws ClassCastException; otherwise the method
        // throws NullPointerException.
        ProtoMessage message = (ProtoMessage) value;
        throw null;
    }
}
