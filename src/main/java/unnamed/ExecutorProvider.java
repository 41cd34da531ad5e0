/*
 * Returns a ScheduledExecutorService from the registrar's shared holder when asked to create an
 * instance. Handled events are ignored. A static helper works with two composers.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorProvider implements InstanceFactory, DeferredValue.Handler {
    /**
     * L is called on composer with the group key, while the modifier built from modifier and size
     * is composed on targetComposer.
     */
    public static void applyPadding(androidx.compose.runtime.a composer, int groupKey, androidx.compose.ui.e.a modifier, float size, androidx.compose.runtime.a targetComposer) {
        composer.L(groupKey);
        DeviceCapabilityProvider.composeWithModifier(targetComposer, androidx.compose.foundation.layout.i.e(modifier, size));
    }

    @Override
    public Object create(ComponentLookup request) {
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

    @Override
    public void handle(ProviderHandle event) {
    }
}
