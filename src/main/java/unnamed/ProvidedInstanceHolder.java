/*
 * Shared Provider singleton: get reads the value of a MemoizedProvider built from a
 * ProvidedInstanceFactory and casts it to ProvidedInstance before returning it.
 */
package unnamed;

public final class ProvidedInstanceHolder implements Provider {
    public static final ProvidedInstanceHolder INSTANCE = new ProvidedInstanceHolder();
    public final MemoizedProvider lazyProvider;

    public ProvidedInstanceHolder() {
        ProvidedInstanceFactory factory = new ProvidedInstanceFactory();
        lazyProvider = new MemoizedProvider<>(factory);
    }

    @Override
    public final Object get() {
        return (ProvidedInstance) this.lazyProvider.value;
    }
}
