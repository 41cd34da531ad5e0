/*
 * Builds a new ContextBoundComponent on every get from the Context in contextHolder and the config
 * freshly read from configProvider, which must be a ProviderConfig or the cast throws.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider implements ValueProvider {
   public final ContextHolder contextHolder;
   public final ConfigProvider configProvider;

   public ContextBoundProvider(ContextHolder contextHolder, ConfigProvider configProvider) {
      this.contextHolder = contextHolder;
      this.configProvider = configProvider;
   }

   @Override
   public final Object get() {
      Context context = (Context)this.contextHolder.value;
      Object config = this.configProvider.get();
      return new ContextBoundComponent(context, (ProviderConfig)config);
   }
}
