/*
 * Computes one of three results chosen by id: the resolved annotations of a type descriptor, a
 * display name for a reflected class, or a callback run on an order model. The two Object fields
 * hold the arguments for the chosen case and are cast there, so a wrong pairing of id and
 * arguments throws ClassCastException.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClassNameSupplier implements ResultSupplier {
    public final int id;
    public final Object primary;
    public final Object secondary;

    public ClassNameSupplier(int id, Object primary, Object secondary) {
        this.id = id;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        // Any id other than 0 and 1 takes the callback branch.
        switch (this.id) {
            case 0:
                return ((LazyResolverContext) this.primary).components.resolvers.annotationResolver.resolve(((LazyTypeDescriptor) this.secondary).annotations).compute();
            case 1:
                ReflectClass reflectClass = (ReflectClass) this.primary;
                String str;
                // Anonymous classes get null instead of a name.
                if (reflectClass.jClass.isAnonymousClass()) {
                    str = null;
                } else {
                    ClassIdentifier classId = reflectClass.getClassId();
                    // Local classes use the simple name with the enclosing method or constructor
                    // prefix removed, e.g. simple name "run$Helper" inside method "run" becomes
                    // "Helper".
                    if (classId.isLocal) {
                        ((ReflectClass.Data) this.secondary).getClass();
                        Class<?> cls = reflectClass.jClass;
                        str = cls.getSimpleName();
                        Method enclosingMethod = cls.getEnclosingMethod();
                        if (enclosingMethod != null) {
                            str = StringExtensions.removePrefix(str, enclosingMethod.getName() + "$");
                        } else {
                            Constructor<?> enclosingConstructor = cls.getEnclosingConstructor();
                            if (enclosingConstructor != null) {
                                str = StringExtensions.removePrefix(str, enclosingConstructor.getName() + "$");
                            } else {
                                // With no enclosing method or constructor, everything up to and
                                // including the first '$' is dropped, e.g. "Outer$Inner" gives
                                // "Inner"; a name without '$' is kept whole.
                                int dollarIndex = StringExtensions.indexOf(str, '$', 0, false, 6);
                                if (dollarIndex != -1) {
                                    dollarIndex++;
                                    str = str.substring(dollarIndex, str.length());
                                }
                            }
                        }
                    } else {
                        // Classes that are not local are named by their fully qualified name.
                        str = classId.asFqName().asString();
                    }
                }
                return str;
            default:
                ((Function1) this.primary).invoke((OrderModel) this.secondary);
                return Unit.INSTANCE;
        }
    }
}
