/*
 * Composes one of two screens for a navigation entry: index 0 shows the confirmation screen, and
 * every other index shows the convert-limit screen. Each branch looks up a navigator factory in
 * the shared bindings map, keyed by navigator class. It builds the navigator from the entry
 * point's router and stores it in the composer. After the screen content it binds the router's
 * state as an effect.
 */
package unnamed

import androidx.compose.runtime.Composer

// Renders the screen chosen by screenIndex with a navigator built from the registered bindings
class ComposableScreenRenderer(
    private val entryPoint: ScreenEntryPoint,
    private val screenIndex: Int
) : QuadFunction<ScreenOwner, ScreenEntry, Composer, Int, Unit> {
    override fun invoke(screen: ScreenOwner, entry: ScreenEntry, composer: Composer, changed: Int) {
        // Any value other than 0, negatives included, takes the convert-limit branch.
        when (screenIndex) {
            0 -> {
                var navigator: Any? = ComposeSupport.beginGroup(changed, composer, -1207486938)
                val entryPoint = this.entryPoint
                // Composer.Empty means nothing is stored yet for this group, so the navigator is
                // built only then and reused on later recompositions.
                if (navigator === Composer.Empty) {
                    val router = entryPoint.router
                    // The factory takes the router. A missing key yields null rather than an error
                    // here.
                    val factory = (ScreenNavigatorBindings.factories as Map<Any?, Any?>)[ConfirmationNavigator::class]
                        as ((Router) -> Any?)?
                    val created = if (factory != null) factory.invoke(router) as Navigator? else null
                    // A missing factory, a null result or a navigator of another type all end up
                    // null after the safe cast, and composition then fails with
                    // IllegalStateException.
                    navigator = created as? ConfirmationNavigator
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + ConfirmationNavigator::class.simpleName
                        )
                    // Stores the new navigator so the next pass through this group finds it
                    // instead of Composer.Empty.
                    composer.updateRememberedValue(navigator)
                }
                val screenNavigator = navigator as ScreenNavigator
                composer.D()
                val confirmationNavigator = screenNavigator as ConfirmationNavigator
                composer.L(-1670924539)
                ConfirmationScreen.Content(confirmationNavigator, composer, 0)
                composer.D()
                // Runs after the screen's group is closed, binding the router's state for this
                // entry.
                RouterStateEffect.Bind(entryPoint.router.state, composer, 0)
            }

            else -> {
                // Same lookup and caching as branch 0, keyed by ConvertLimitNavigator instead.
                var navigator: Any? = ComposeSupport.beginGroup(changed, composer, -1207486938)
                val entryPoint = this.entryPoint
                if (navigator === Composer.Empty) {
                    val router = entryPoint.router
                    val factory = (ScreenNavigatorBindings.factories as Map<Any?, Any?>)[ConvertLimitNavigator::class]
                        as ((Router) -> Any?)?
                    val created = if (factory != null) factory.invoke(router) as Navigator? else null
                    navigator = created as? ConvertLimitNavigator
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + ConvertLimitNavigator::class.simpleName
                        )
                    composer.updateRememberedValue(navigator)
                }
                val screenNavigator = navigator as ScreenNavigator
                composer.D()
                val convertLimitNavigator = screenNavigator as ConvertLimitNavigator
                composer.L(-1703962276)
                ConvertLimitScreen.Content(convertLimitNavigator, composer, 0)
                composer.D()
                RouterStateEffect.Bind(entryPoint.router.state, composer, 0)
            }
        }
    }
}
