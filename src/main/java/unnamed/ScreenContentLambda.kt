package unnamed

import androidx.compose.runtime.Composer

/**
 * Content for one screen. The arity value picks which screen is shown.
 */
class ScreenContentLambda(
    val owner: ScreenContext,
    val arity: Int,
) : QuadFunction<NavigationEvent, NavigationRequest, Composer, Number, Unit> {
    override fun invoke(
        event: NavigationEvent,
        request: NavigationRequest,
        composer: Composer,
        changed: Number,
    ) {
        // An arity of 0 shows the award center. Any other value shows the whitelist route, so no
        // arity is rejected.
        when (arity) {
            0 -> {
                // The navigator is resolved once from the bindings and kept in the composition
                var navigator = ComposeGroups.startRemember(changed, composer, -1207486938)
                if (navigator === Composer.a.a) {
                    val router = owner.router
                    // The binding is looked up by navigator class, and its factory is called with
                    // the router.
                    val factory = (ScreenNavigatorBindings.bindings as Map<*, *>)[AwardsNavigator::class] as ((Any?) -> Any?)?
                    val bound = if (factory != null) factory(router) as ScreenNavigator? else null
                    // The as? cast makes a binding of the wrong type throw the same
                    // IllegalStateException as a missing binding.
                    navigator = bound as? AwardsNavigator
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + AwardsNavigator::class.simpleName
                        )
                    composer.E(navigator)
                }
                composer.D()
                composer.L(-1494954915)
                AwardCenterScreen(navigator as AwardsNavigator, composer, 0)
                composer.D()
                // Both branches draw the DialogHost after the screen, using the router's
                // dialogHostController.
                DialogHost(owner.router.dialogHostController, composer, 0)
            }

            else -> {
                // This branch uses the same remember key as the award branch. Only the navigator
                // class and the route differ.
                var navigator = ComposeGroups.startRemember(changed, composer, -1207486938)
                if (navigator === Composer.a.a) {
                    val router = owner.router
                    val factory = (ScreenNavigatorBindings.bindings as Map<*, *>)[SecureWalletsScreen::class] as ((Any?) -> Any?)?
                    val bound = if (factory != null) factory(router) as ScreenNavigator? else null
                    navigator = bound as? SecureWalletsScreen
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + SecureWalletsScreen::class.simpleName
                        )
                    composer.E(navigator)
                }
                composer.D()
                composer.L(-627037526)
                WhitelistRoute(navigator as SecureWalletsScreen, composer, 0)
                composer.D()
                DialogHost(owner.router.dialogHostController, composer, 0)
            }
        }
    }
}
