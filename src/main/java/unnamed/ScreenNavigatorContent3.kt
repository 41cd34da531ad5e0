package unnamed

import androidx.compose.runtime.Composer

class ScreenNavigatorContent3(
    @JvmField val viewModelHolder: ScreenEntryPoint
) : Function4<NavigationEvent, NavigationRequest, Composer, Number, Unit> {

    override fun invoke(
        event: NavigationEvent,
        request: NavigationRequest,
        composer: Composer,
        changed: Number
    ) {
        var screenNavigator = ComposerGroups.rememberedInGroup(changed, composer, -1207486938)
        // The navigator is built once for each group and reused afterwards, so a later router
        // change does not replace it.
        if (screenNavigator === Composer.Empty) {
            val router = viewModelHolder.router
            @Suppress("UNCHECKED_CAST")
            val binding = (HandlerRegistry.handlers as Map<*, *>)[OnboardingView::class] as ((NavRouter) -> Any?)?
            val receiver = if (binding != null) binding.invoke(router) as ScreenReceiver? else null
            // Throws if no binding is registered for OnboardingView or if the binding returns some
            // other type.
            screenNavigator = receiver as? OnboardingView
                ?: throw IllegalStateException(
                    "No ScreenNavigator binding found for class: " + OnboardingView::class.simpleName
                )
            composer.updateRememberedValue(screenNavigator)
        }
        // Replace group starts and ends must stay balanced, or the composer's group structure is
        // corrupted.
        composer.endReplaceGroup()
        composer.startReplaceGroup(-752794973)
        OnboardingViewKt.Screen(screenNavigator as OnboardingView, composer, 0)
        composer.endReplaceGroup()
        // The dialog host reads the router on every call, unlike the navigator remembered above.
        DialogHostKt.Content(viewModelHolder.router.dialogHostController, composer, 0)
    }
}
