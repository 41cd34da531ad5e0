/*
 * The shared INSTANCE builds one InstanceSupplier around a new FeatureFlagsImpl when the class
 * loads. get returns whatever instance that supplier holds, cast to FeatureFlags.
 */
package unnamed;

public final class CachedProvider implements ValueSupplier {
    public static final CachedProvider INSTANCE = new CachedProvider();

    public final InstanceSupplier lazyValue;

    public CachedProvider() {
        FeatureFlagsImpl flags = new FeatureFlagsImpl();
        this.lazyValue = new InstanceSupplier<>(flags);
    }

    @Override
    public final Object get() {
        return (FeatureFlags) this.lazyValue.instance;
    }
}
