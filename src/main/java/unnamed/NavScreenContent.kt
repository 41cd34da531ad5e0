package unnamed

import androidx.compose.runtime.Composer

/**
 * Screen content that resolves a navigator bound for the [owner]'s entry point and shows the matching
 * screen: [screenType] 0 shows the balance report screen, any other value the security screen.
 */
class NavScreenContent(
    @JvmField val owner: ServiceProvider,
    @JvmField val screenType: Int
) : QuadFunction<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        // p3 is the composer, and p4 is the changed value passed to beginRemembered.
        val composer = p3 as Composer
        when (screenType) {
            0 -> {
                var remembered = ComposerHelpers.beginRemembered(p4 as Number, composer, -1207486938)
                val owner = this.owner
                // The navigator is resolved only when nothing is remembered yet, and later
                // recompositions reuse the stored instance.
                if (remembered === Composer.a.a) {
                    val navOwner = owner.entryPoint
                    val handlers = HandlerRegistry.handlers
                    val classRefs = ClassRefs.factory
                    @Suppress("UNCHECKED_CAST")
                    val handler = (handlers as Map<*, *>)[classRefs.classRef(BalanceReportRouter::class.java)] as ((Any?) -> Any?)?
                    val navigator = if (handler != null) {
                        handler.invoke(navOwner) as ScreenNavigator?
                    } else {
                        null
                    }
                    remembered = navigator as? BalanceReportRouter
                    if (remembered == null) {
                        throw IllegalStateException(
                            Strings.concat(
                                "No ScreenNavigator binding found for class: ",
                                classRefs.classRef(BalanceReportRouter::class.java).displayName()
                            )
                        )
                    }
                    // Stores the navigator as the remembered value for later recompositions.
                    composer.E(remembered)
                }
                composer.D()
                val balanceReportNavigator = remembered as BalanceReportRouter
                composer.L(1145067101)
                BalanceReportUi.BalanceReportScreen(balanceReportNavigator, composer, 0)
                composer.D()
                // Tracking runs after the screen, keyed by the entry point's state key.
                ScreenEffects.track(owner.entryPoint.stateKey, composer, 0)
                return Unit
            }
            else -> {
                // Same lookup and failure rules as above, for SecurityScreenNavigator.
                var remembered = ComposerHelpers.beginRemembered(p4 as Number, composer, -1207486938)
                val owner = this.owner
                if (remembered === Composer.a.a) {
                    val navOwner = owner.entryPoint
                    val handlers = HandlerRegistry.handlers
                    val classRefs = ClassRefs.factory
                    @Suppress("UNCHECKED_CAST")
                    val handler = (handlers as Map<*, *>)[classRefs.classRef(SecurityScreenNavigator::class.java)] as ((Any?) -> Any?)?
                    val navigator = if (handler != null) {
                        handler.invoke(navOwner) as ScreenNavigator?
                    } else {
                        null
                    }
                    remembered = navigator as? SecurityScreenNavigator
                    if (remembered == null) {
                        throw IllegalStateException(
                            Strings.concat(
                                "No ScreenNavigator binding found for class: ",
                                classRefs.classRef(SecurityScreenNavigator::class.java).displayName()
                            )
                        )
                    }
                    composer.E(remembered)
                }
                composer.D()
                val securitySettingsNavigator = remembered as SecurityScreenNavigator
                composer.L(109149984)
                SecurityScreenUi.SecurityScreen(securitySettingsNavigator, composer, 0)
                composer.D()
                ScreenEffects.track(owner.entryPoint.stateKey, composer, 0)
                return Unit
            }
        }
    }
}
