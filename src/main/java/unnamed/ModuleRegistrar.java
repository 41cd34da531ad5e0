/*
 * Exposes one shared ValueEncoder instance. Loading the class runs a static block that creates two
 * descriptors, with proto tags 1 and 2, both using default encoding.
 */
package unnamed;

import java.io.IOException;

public final class ModuleRegistrar implements ValueEncoder {
    public static final ModuleRegistrar INSTANCE = new ModuleRegistrar();

    static {
        DescriptorFactory.create(AnnotationMaps.singleton(ProtoTag.class, new ProtoTagValue(1, TagEncoding.DEFAULT)));
        DescriptorFactory.create(AnnotationMaps.singleton(ProtoTag.class, new ProtoTagValue(2, TagEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MetricsRecord record = (MetricsRecord) obj;
        throw null;
    }
}
