/*
 * Looks up the singleton instance of the class described by data through Java reflection,
 * returning null when the descriptor is not an object declaration. A plain object is read from the
 * static INSTANCE field of the class itself. A companion is read from a static field on the
 * enclosing class named after the companion, unless it has a mapped companion whose outer class
 * ref is in DepthScaleRegistry.depthScales, in which case INSTANCE on the class itself is used.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;

public final class KotlinObjectInstanceGetter implements ResultSupplier {
    public final ReflectedClass.Data data;
    public final ReflectedClass owner;

    public KotlinObjectInstanceGetter(ReflectedClass.Data data, ReflectedClass owner) {
        this.data = data;
        this.owner = owner;
    }

    @Override // unnamed.ResultSupplier
    public final Object invoke() {
        try {
            Field fieldDeclaredField;
            ClassInfo classInfo = this.data.descriptor();
            if (classInfo.getKind() == DeclarationKind.OBJECT) {
                if (classInfo.isCompanion()) {
                    LinkedHashSet linkedHashSet = DepthScaleRegistry.depthScales;
                    if (ClassIdResolver.hasMappedCompanion(classInfo)) {
                        LinkedHashSet linkedHashSet2 = DepthScaleRegistry.depthScales;
                        ClassRef classRef = ConstantsHolder.classRefOf(classInfo);
                        if (CollectionUtils2.contains(linkedHashSet2, classRef != null ? classRef.outer() : null)) {
                            fieldDeclaredField = this.owner.javaClass.getDeclaredField("INSTANCE");
                        } else {
                            fieldDeclaredField = this.owner.javaClass.getEnclosingClass().getDeclaredField(classInfo.getName().asString());
                        }
                    } else {
                        fieldDeclaredField = this.owner.javaClass.getEnclosingClass().getDeclaredField(classInfo.getName().asString());
                    }
                } else {
                    fieldDeclaredField = this.owner.javaClass.getDeclaredField("INSTANCE");
                }
                // The null receiver fits because every lookup above targets a static field.
                return fieldDeclaredField.get(null);
            }
            return null;
        } catch (Throwable thrown) {
            // Any reflection failure, such as NoSuchFieldException, leaves this method as the same
            // throwable, not wrapped in another exception.
            throw rethrow$(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
