package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

public class ScreenNavigatorContent4(
    private val screenState: ScreenContext,
) : ScreenNavigatorContent<PaymentAccuracyContract> {
    @Composable
    override fun invoke(state: NavigationEvent, navigator: NavigationRequest) {
        val parentRouter = screenState.router
        // Keyed on nothing, so the lookup and factory call run once while this stays in
        // composition.
        val navigationImpl = remember {
            val factory = HandlerRegistry.handlers.get(PaymentAccuracyNavigation::class)

            // A missing binding or one of another type throws rather than showing the screen
            // without navigation.
            factory?.invoke(parentRouter) as? PaymentAccuracyNavigation
                ?: throw IllegalStateException("No ScreenNavigator binding found for class: ${PaymentAccuracyNavigation::class.qualifiedName}")
        }

        PaymentAccuracyScreen(navigator = navigationImpl)

        DialogHost(parentRouter.dialogHostController)
    }
}
