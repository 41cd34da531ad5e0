package unnamed

import androidx.compose.runtime.Composer

/**
 * type picks the screen: 0 shows the KYC verification screen, and any other value shows the
 * transfer screen.
 */
class ScreenNavigatorInvoker(
    val entryPoint: ScreenEntryPoint,
    val type: Int
) : QuadFunction<NavigationEvent, NavigationRequest, Composer, Any?, Unit> {
    override fun invoke(navigationEvent: NavigationEvent, navigationRequest: NavigationRequest, composer: Composer, i: Any?) {
        when (type) {
            0 -> {
                var navigator = Qm.b(i as Number, composer, -1207486938)
                // Composer.a.a marks an empty slot, so the navigator is built only on the first
                // composition and then kept through composer.E.
                if (navigator === Composer.a.a) {
                    val host = entryPoint.host
                    // Looks up the factory registered for this navigator type
                    val factory = (NavigatorBindings.bindings as Map<*, *>)[KycVerificationNavigator::class] as ((ScreenHost) -> Any?)?
                    val created = if (factory != null) factory(host) as ScreenNavigator? else null
                    // A missing binding, or a factory that returns another type, throws here
                    // instead of rendering without a navigator.
                    navigator = created as? KycVerificationNavigator
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + KycVerificationNavigator::class.simpleName
                        )
                    composer.E(navigator)
                }
                composer.D()
                composer.L(287527803)
                kycVerificationScreen(navigator as KycVerificationNavigator, composer, 0)
                composer.D()
                // In both branches this runs after the screen, using the host's controller.
                ControllerEffect.attach(entryPoint.host.controller, composer, 0)
            }

            else -> {
                // Same flow as type 0, but with TransferNavigator.
                var navigator = Qm.b(i as Number, composer, -1207486938)
                if (navigator === Composer.a.a) {
                    val host = entryPoint.host
                    // Looks up the factory registered for this navigator type
                    val factory = (NavigatorBindings.bindings as Map<*, *>)[TransferNavigator::class] as ((ScreenHost) -> Any?)?
                    val created = if (factory != null) factory(host) as ScreenNavigator? else null
                    navigator = created as? TransferNavigator
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + TransferNavigator::class.simpleName
                        )
                    composer.E(navigator)
                }
                composer.D()
                composer.L(1952262133)
                transferScreen(navigator as TransferNavigator, composer, 0)
                composer.D()
                ControllerEffect.attach(entryPoint.host.controller, composer, 0)
            }
        }
    }
}
