/*
 * Predicate that answers false for every scope and Integer argument; it fails only when the
 * Integer is null.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FalseFunction2 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope receiver = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        return Boolean.FALSE;
    }
}
