/*
 * Exposes one shared ValueEncoder instance. Loading the class runs a static block that creates a
 * descriptor with proto tag 1 and default encoding.
 */
package unnamed;

import java.io.IOException;

public final class EncoderRegistrar implements ValueEncoder {
    public static final EncoderRegistrar INSTANCE = new EncoderRegistrar();

    static {
        DescriptorFactory.create(AnnotationMaps.singleton(ProtoTag.class, new ProtoTagValue(1, TagEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncoderContext context = (EncoderContext) obj;
        throw null;
    }
}
