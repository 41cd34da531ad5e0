/*
 * Shared Provider singleton: get reads the value of a MemoizedProvider built from a
 * DefaultInstanceFactory and casts it to DefaultInstance before returning it.
 */
package unnamed;

public final class DefaultProviderHolder implements Provider {
    public static final DefaultProviderHolder INSTANCE = new DefaultProviderHolder();
    public final MemoizedProvider lazyProvider;

    public DefaultProviderHolder() {
        DefaultInstanceFactory factory = new DefaultInstanceFactory();
        lazyProvider = new MemoizedProvider<>(factory);
    }

    @Override
    public final Object get() {
        return (DefaultInstance) this.lazyProvider.value;
    }
}
