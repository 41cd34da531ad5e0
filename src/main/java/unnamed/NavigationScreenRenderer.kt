package unnamed

import androidx.compose.runtime.Composer

/**
 * Renders the screen selected by [screenType] with a navigator resolved from the registry
 * and remembered in the composition, then handles the host's navigation events.
 */
class NavigationScreenRenderer(
    val host: ScreenEntryPoint,
    val screenType: Int,
) : QuadFunction<NavigationEvent, NavigationRequest, Composer, Int, Unit> {

    /**
     * The registry map and its factories are untyped, so the lookups below are cast without
     * checks.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        event: NavigationEvent,
        request: NavigationRequest,
        composer: Composer,
        changed: Int,
    ) {
        // Zero shows the sessions screen; every other value shows the PIN-code creation route.
        when (screenType) {
            0 -> {
                // The navigator is built only on the first composition of this group, and later
                // recompositions reuse the remembered instance.
                var screen = ComposerHelpers.rememberedInGroup(changed, composer, -1207486938)
                if (screen === Composer.Empty) {
                    val router = host.router
                    // Bindings are keyed by navigator class, and each factory takes the router of
                    // this host.
                    val factory = (ScreenNavigatorRegistry.bindings as Map<*, *>)[SessionsScreenNavigator::class]
                        as ((NavigationContext) -> Any?)?
                    val holder = if (factory != null) factory.invoke(router) as BaseScreenHolder2<*>? else null
                    // A missing binding and a holder of another type both throw, naming the
                    // expected class.
                    screen = holder as? SessionsScreenNavigator
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + SessionsScreenNavigator::class.simpleName
                        )
                    // Storing the value keeps the factory from running again on recomposition.
                    composer.updateRememberedValue(screen)
                }
                composer.D()
                val screen2 = screen as SessionsScreenNavigator
                composer.L(338479447)
                SessionsScreenKt.SessionsScreen(screen2, composer, 0)
                composer.D()
                // In both branches, navigation events are handled after the screen content.
                NavigationEventsHandler.handle(host.router.navigationEvents, composer, 0)
            }

            else -> {
                var screen = ComposerHelpers.rememberedInGroup(changed, composer, -1207486938)
                if (screen === Composer.Empty) {
                    val router = host.router
                    val factory = (ScreenNavigatorRegistry.bindings as Map<*, *>)[PinCodeCreateNavigator::class]
                        as ((NavigationContext) -> Any?)?
                    val holder = if (factory != null) factory.invoke(router) as BaseScreenHolder2<*>? else null
                    screen = holder as? PinCodeCreateNavigator
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + PinCodeCreateNavigator::class.simpleName
                        )
                    composer.updateRememberedValue(screen)
                }
                composer.D()
                val screen2 = screen as PinCodeCreateNavigator
                composer.L(1247376047)
                PinCodeCreateRouteKt.PinCodeCreateRoute(screen2, composer, 0)
                composer.D()
                NavigationEventsHandler.handle(host.router.navigationEvents, composer, 0)
            }
        }
    }
}
