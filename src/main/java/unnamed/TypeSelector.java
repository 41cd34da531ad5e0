/*
 * Stateless function mapping a descriptor owner to the type of its descriptor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TypeSelector implements Function1 {
    public static final TypeSelector INSTANCE = new TypeSelector();

    @Override
    public Object invoke(Object obj) {
        return ((DescriptorOwner) obj).getDescriptor().getType();
    }
}
