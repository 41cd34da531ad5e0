/*
 * Composes the onboarding screen: the OnboardingView navigator is built from the binding
 * registered for that class, applied to the router, and remembered so it is created once while
 * this content stays in composition; then the screen and the router's dialog host are shown.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

class OnboardingScreenContent(
    @JvmField val viewModelHolder: ScreenEntryPoint
) {

    @Composable
    operator fun invoke(
        event: AnimatedContentScope,
        request: NavBackStackEntry,
    ) {
        val screenNavigator = remember {
            val router = viewModelHolder.router
            // A missing binding, or a result that is not an OnboardingView, throws
            // IllegalStateException.
            val binding = HandlerRegistry.handlers[OnboardingView::class]
            val receiver = if (binding != null) binding.invoke(router) else null
            receiver as? OnboardingView
                ?: throw IllegalStateException(
                    "No ScreenNavigator binding found for class: " + OnboardingView::class.simpleName
                )
        }
        Screen(screenNavigator)
        DialogHost(viewModelHolder.router.dialogHostController)
    }
}
