/*
 * Shared supplier whose get returns the value held by a SupplierHolder built around a
 * DefaultSupplier, cast to FlagValues.
 */
package unnamed;

public final class ProviderSingleton implements ValueSupplier {
    public static final ProviderSingleton INSTANCE = new ProviderSingleton();

    public ProviderSingleton() {
        DefaultSupplier defaultSupplier = new DefaultSupplier();
        this.lazy = new SupplierHolder<>(defaultSupplier);
    }

    public final SupplierHolder lazy;

    @Override
    public final Object get() {
        return (FlagValues) this.lazy.value;
    }
}
