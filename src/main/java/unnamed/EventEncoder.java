/*
 * Provides a shared encoder instance for `EncodedMessage` values. Its static initializer builds
 * seven field descriptors in order, tagged 1 through 7, each with default integer encoding. They
 * are built once, when the class is first initialized, before `INSTANCE` is handed out.
 */
package unnamed;

import java.io.IOException;

public final class EventEncoder implements ValueEncoder {
    public static final EventEncoder INSTANCE;

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        EncodedMessage message = (EncodedMessage) object;
        throw null;
    }

    static {
        INSTANCE = new EventEncoder();
        // Each descriptor pairs the protobuf tag annotation type with one tag number, so the seven
        // lines differ only in that number.
        DescriptorFactory.fromProperties(HashCombiner.of(ProtobufTag.class, new ProtobufTagImpl(1, IntegerEncoding.DEFAULT)));
        DescriptorFactory.fromProperties(HashCombiner.of(ProtobufTag.class, new ProtobufTagImpl(2, IntegerEncoding.DEFAULT)));
        DescriptorFactory.fromProperties(HashCombiner.of(ProtobufTag.class, new ProtobufTagImpl(3, IntegerEncoding.DEFAULT)));
        DescriptorFactory.fromProperties(HashCombiner.of(ProtobufTag.class, new ProtobufTagImpl(4, IntegerEncoding.DEFAULT)));
        DescriptorFactory.fromProperties(HashCombiner.of(ProtobufTag.class, new ProtobufTagImpl(5, IntegerEncoding.DEFAULT)));
        DescriptorFactory.fromProperties(HashCombiner.of(ProtobufTag.class, new ProtobufTagImpl(6, IntegerEncoding.DEFAULT)));
        DescriptorFactory.fromProperties(HashCombiner.of(ProtobufTag.class, new ProtobufTagImpl(7, IntegerEncoding.DEFAULT)));
    }
}
