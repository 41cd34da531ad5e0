/*
 * Ignores its argument and returns the loader's outer owner provider result, cast to OwnerResult.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class OwnerResultMapper implements Function1 {
    public final OwnerPicker.Loader owner;

    public OwnerResultMapper(OwnerPicker.Loader loader) {
        this.owner = loader;
    }

    public final Object invoke(Object obj) {
        OwnerPicker.Loader loader = this.owner;
        return (OwnerResult) loader.outer.ownerProvider.invoke();
    }
}
