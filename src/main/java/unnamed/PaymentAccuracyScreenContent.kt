/*
 * Renders the payment accuracy route for a navigation destination, wires it to a
 * PaymentAccuracyListener built from the screen's router, and hosts that router's dialogs.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

public class PaymentAccuracyScreenContent(
    private val screenState: ScreenEntryPoint,
) {
    @Composable
    operator fun invoke(state: AnimatedContentScope, navigator: NavBackStackEntry) {
        val parentRouter = screenState.router
        val navigationImpl = remember {
            // Looked up once per entry into composition; throws if no factory is registered or if
            // its result is not a PaymentAccuracyListener.
            val factory = HandlerRegistry.handlers[PaymentAccuracyListener::class]

            factory?.invoke(parentRouter) as? PaymentAccuracyListener
                ?: throw IllegalStateException("No ScreenNavigator binding found for class: ${PaymentAccuracyListener::class.qualifiedName}")
        }

        PaymentAccuracyRoute(navigation = navigationImpl)

        DialogHost(parentRouter.dialogHostController)
    }
}
