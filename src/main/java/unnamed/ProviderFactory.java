/*
 * Builds a ViewModelImpl each time get() is called, pulling its three dependencies from the
 * injected providers at that moment.
 */
package unnamed;

public final class ProviderFactory implements YD0 {
	public final ImProvider imProvider;
	public final HProvider hProvider;
	public final GmProvider gmProvider;

	public ProviderFactory(ImProvider imProvider, HProvider hProvider, GmProvider gmProvider) {
		this.imProvider = imProvider;
		this.hProvider = hProvider;
		this.gmProvider = gmProvider;
	}

	@Override // unnamed.YD0
	public final Object get() {
		// Each call creates new SimpleCache(8) and CacheFactory(14) instances, so separate results
		// never share those caches.
		return new ViewModelImpl(new SimpleCache(8), new CacheFactory(14), (ImDependency) this.imProvider.get(), (HDependency) this.hProvider.get(), (GmDependency) this.gmProvider.get());
	}
}
