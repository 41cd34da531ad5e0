package unnamed

import androidx.compose.runtime.Composer

class NavigatorScreenHost(
    @JvmField val host: ScreenEntryPoint
) : QuadFunction<NavigationEvent, NavigationRequest, Composer, Number, Unit> {
    override fun invoke(
        event: NavigationEvent,
        request: NavigationRequest,
        composer: Composer,
        changed: Number
    ) {
        var navigator: Any? = rememberedValueInGroup(changed, composer, -1207486938)
        if (navigator === Composer.a.a) {
            val factory = NavigatorBindings.bindings[MerchantStatisticsNavigator::class]
            // This fails with an error when no factory is bound for MerchantStatisticsNavigator or
            // the factory returns another type. The factory receives host.router.
            navigator = factory?.invoke(host.router) as? MerchantStatisticsNavigator
                ?: error("No ScreenNavigator binding found for class: ${MerchantStatisticsNavigator::class.simpleName}")
            composer.E(navigator)
        }
        composer.D()
        composer.L(39763627)
        MerchantStatisticsRouteEntryPoint(
            router = navigator as MerchantStatisticsNavigator,
            composer = composer,
            changed = 0
        )
        composer.D()
        NavHostContent(
            controller = host.router.dialogHostController,
            composer = composer,
            flags = 0
        )
    }
}
