package unnamed

import androidx.compose.runtime.Composer

/**
 * Destination content: resolves the destination's [ScreenNavigator] binding once, renders its
 * screen and then passes the owner's navigation graph registry to [navGraphEffect].
 */
class ScreenContentRenderer(
    val owner: ScreenEntryPoint,
    val kind: Int,
) : QuadFunction {
    override fun invoke(scope: Any?, entry: Any?, c: Any?, changed: Any?): Any {
        // Kind 0 renders PrimaryScreenNavigator. Any other kind renders
        // UnlockTransactionNavigator. The two branches differ only in navigator class and group
        // keys, so change them together.
        when (kind) {
            0 -> {
                scope as TransitionScope
                entry as BackStackEntry
                val composer = c as Composer
                var remembered = beginRemember(changed as Number, composer, -1207486938)
                val owner = this.owner
                // The factory lookup and the possible throw happen only while the remembered value
                // is Composer.Empty. Once it holds a navigator, that navigator is reused on later
                // passes.
                if (remembered === Composer.Empty) {
                    val navigatorScope = owner.scope
                    // Factories are keyed by navigator class and receive owner.scope.
                    val factories = screenNavigatorFactories
                    val reflections = Reflections.factory
                    @Suppress("UNCHECKED_CAST")
                    val factory = (factories as Map<*, *>)[reflections.classOf(PrimaryScreenNavigator::class.java)]
                        as Function1<Any?, Any?>?
                    val navigator: ScreenNavigator? = if (factory != null) {
                        factory.invoke(navigatorScope) as ScreenNavigator?
                    } else {
                        null
                    }
                    // as? makes a factory that returns another navigator type fail the same way as
                    // a missing factory.
                    remembered = navigator as? PrimaryScreenNavigator
                    if (remembered == null) {
                        // Failing here names the navigator class, which shows which binding must
                        // be registered.
                        throw IllegalStateException(
                            joinStrings(
                                "No ScreenNavigator binding found for class: ",
                                reflections.classOf(PrimaryScreenNavigator::class.java).displayName(),
                            )
                        )
                    }
                    composer.E(remembered)
                }
                val rememberedNavigator = remembered as RememberedNavigator
                composer.D()
                val navigator = rememberedNavigator as PrimaryScreenNavigator
                composer.L(-1325622609)
                ScreenNavigatorRenderer.render(navigator, composer, 0)
                composer.D()
                // The navigation graph effect runs after the screen on every pass, not only when
                // the navigator is first resolved.
                navGraphEffect(owner.scope.navGraphRegistry, composer, 0)
                return Unit
            }
            else -> {
                scope as TransitionScope
                entry as BackStackEntry
                val composer = c as Composer
                var remembered = beginRemember(changed as Number, composer, -1207486938)
                val owner = this.owner
                if (remembered === Composer.Empty) {
                    val navigatorScope = owner.scope
                    val factories = screenNavigatorFactories
                    val reflections = Reflections.factory
                    @Suppress("UNCHECKED_CAST")
                    val factory = (factories as Map<*, *>)[reflections.classOf(UnlockTransactionNavigator::class.java)]
                        as Function1<Any?, Any?>?
                    val navigator: ScreenNavigator? = if (factory != null) {
                        factory.invoke(navigatorScope) as ScreenNavigator?
                    } else {
                        null
                    }
                    // As in kind 0, a wrong type from the factory is treated as no binding.
                    remembered = navigator as? UnlockTransactionNavigator
                    if (remembered == null) {
                        throw IllegalStateException(
                            joinStrings(
                                "No ScreenNavigator binding found for class: ",
                                reflections.classOf(UnlockTransactionNavigator::class.java).displayName(),
                            )
                        )
                    }
                    composer.E(remembered)
                }
                val rememberedNavigator = remembered as RememberedNavigator
                composer.D()
                val navigator = rememberedNavigator as UnlockTransactionNavigator
                composer.L(1373168143)
                UnlockTransactionScreen.render(navigator, composer, 0)
                composer.D()
                navGraphEffect(owner.scope.navGraphRegistry, composer, 0)
                return Unit
            }
        }
    }
}
