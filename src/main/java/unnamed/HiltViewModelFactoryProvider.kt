/*
 * Builds a view model factory for a composable's store owner. It walks the ContextWrapper chain
 * from the local context until it finds an InjectedActivity, then joins that activity's entry
 * point keys and component builder with the owner's default factory. Owners that are not
 * FactoryOwner get null, and a chain without such an activity throws.
 */
package unnamed

import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

object HiltViewModelFactoryProvider {
    @Composable
    fun createHiltViewModelFactory(owner: StoreOwner): InjectingViewModelFactory? {
        if (owner !is FactoryOwner) return null

        var context = LocalContext.current
        val viewModelProviderFactory = owner.defaultViewModelProviderFactory
        while (context is ContextWrapper) {
            if (context is InjectedActivity) {
                // Builds the factory from the activity's entry point
                val entryPoint = ComposeInternals.getComponent(InjectingViewModelFactory.ActivityEntryPoint::class.java, context)
                return InjectingViewModelFactory(
                    entryPoint.viewModelKeys(),
                    viewModelProviderFactory,
                    entryPoint.componentBuilder()
                )
            }
            // Unwraps one layer per pass; the loop stops at the first context that is not a
            // wrapper.
            context = context.baseContext
        }
        throw IllegalStateException(
            "Expected an activity context for creating a HiltViewModelFactory but " +
                    "instead found: $context",
        )
    }
}
