package unnamed

import androidx.compose.runtime.Composer

class NavigationScreenContent(
    val entryPoint: ScreenEntryPoint,
    val variant: Int
) : QuadFunction<NavigationEvent, NavigationRequest, Composer, Int, Unit> {

    override fun invoke(
        event: NavigationEvent,
        request: NavigationRequest,
        composer: Composer,
        index: Int
    ) {

        // variant picks the screen: 0 renders the address details route, any other value renders
        // the receive route.
        when (variant) {
            0 -> {
                // The screen is resolved once and kept in the composition
                var screen = ComposableGroups.startRememberedGroup(index, composer, -1207486938)
                // Composer.Empty means nothing is remembered yet, so the screen is looked up only
                // on first composition and reused after that.
                if (screen === Composer.Empty) {
                    screen = findScreen<DetailsActions>()
                    composer.updateRememberedValue(screen)
                }
                // Closes the group opened by startRememberedGroup before the route's own group
                // starts.
                composer.endReplaceGroup()
                composer.startReplaceGroup(1140875308)
                AddressDetailsRoute(screen as DetailsActions, composer, 0)
                composer.endReplaceGroup()
                DialogHost(entryPoint.router.dialogHostController, composer, 0)
            }
            else -> {
                var screen = ComposableGroups.startRememberedGroup(index, composer, -1207486938)
                if (screen === Composer.Empty) {
                    screen = findScreen<ReceiveScreen>()
                    composer.updateRememberedValue(screen)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-2101753165)
                ReceiveRoute(screen as ReceiveScreen, composer, 0)
                composer.endReplaceGroup()
                DialogHost(entryPoint.router.dialogHostController, composer, 0)
            }
        }
    }

    /**
     * Calls the factory registered for T with the router and throws IllegalStateException if there
     * is no factory or the result is not a T.
     */
    private inline fun <reified T : Any> findScreen(): T {
        val factory = HandlerRegistry.handlers[T::class] as ((NavRouter) -> ScreenOwner)?
        return factory?.invoke(entryPoint.router) as? T
            ?: throw IllegalStateException(
                "No ScreenNavigator binding found for class: ${T::class.simpleName}"
            )
    }
}
