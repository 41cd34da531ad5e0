/*
 * Builds a new StoreRepository from provider.get() on every get call; nothing is cached here, so
 * each call yields a fresh repository.
 */
package unnamed;

public final class LazySupplierProvider implements InstanceFactory {
    public final InstanceProvider<DataStoreHolder<PreferenceValues>> provider;

    public LazySupplierProvider(InstanceProvider<DataStoreHolder<PreferenceValues>> z) {
        this.provider = z;
    }

    @Override
    public final Object get() {
        return new StoreRepository(this.provider.get());
    }
}
