/*
 * Shared supplier whose single instance creates a holder at construction and returns that holder's
 * current value, cast to HolderValue.
 */
package unnamed;

public final class SingletonSupplier implements ValueSupplier {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();

    public final SupplierHolder holder;
    {
        HolderFactory factory = new HolderFactory();
        this.holder = new SupplierHolder(factory);
    }

    @Override
    public Object get() {
        // A value of another type throws ClassCastException.
        return (HolderValue) this.holder.value;
    }
}
