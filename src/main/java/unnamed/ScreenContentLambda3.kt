package unnamed

import androidx.compose.runtime.Composer

/** Content of two navigation screens; [index] selects which one is shown. */
class ScreenContentLambda3(val holder: ScreenEntryPoint, val index: Int) :
  QuadFunction<NavigationEvent, NavigationRequest, Composer, Int, Unit> {
  override fun invoke(
    event: NavigationEvent,
    request: NavigationRequest,
    c: Composer,
    changed: Int,
  ) {
    // Index 0 shows the convert history screen; every other value shows the staking screen.
    when (index) {
      0 -> {
        // Composer.Empty means nothing is remembered yet, so the screen is built from its
        // registered factory.
        var screen = ComposeGroups.startAndGetRemembered(changed, c, -1207486938)
        if (screen === Composer.Empty) {
          val router = holder.router
          // The factory is found by screen class and called with the router. A missing factory, a
          // null result or the wrong type throws.
          val factory =
            (HandlerRegistry.factories as Map<*, *>)[ConvertHistoryScreenHolder::class]
              as ((NavRouter) -> Any?)?
          val navigator = if (factory != null) factory.invoke(router) as ScreenNavigator? else null
          screen = navigator as? ConvertHistoryScreenHolder
            ?: throw IllegalStateException(
              "No ScreenNavigator binding found for class: " +
                ConvertHistoryScreenHolder::class.qualifiedName
            )
          c.E(screen)
        }
        c.D()
        c.L(673906329)
        ConvertHistoryRoute(screen as ConvertHistoryScreenHolder, c, 0)
        c.D()
        // The dialog host is added after the route in both branches.
        ScreenEffectHost(holder.router.dialogHostController, c, 0)
      }
      else -> {
        // Same lookup as index 0, but for StakedCoinDetailsView.
        var screen = ComposeGroups.startAndGetRemembered(changed, c, -1207486938)
        if (screen === Composer.Empty) {
          val router = holder.router
          val factory =
            (HandlerRegistry.factories as Map<*, *>)[StakedCoinDetailsView::class]
              as ((NavRouter) -> Any?)?
          val navigator = if (factory != null) factory.invoke(router) as ScreenNavigator? else null
          screen = navigator as? StakedCoinDetailsView
            ?: throw IllegalStateException(
              "No ScreenNavigator binding found for class: " +
                StakedCoinDetailsView::class.qualifiedName
            )
          c.E(screen)
        }
        c.D()
        c.L(1381242897)
        StakingScreen(screen as StakedCoinDetailsView, c, 0)
        c.D()
        ScreenEffectHost(holder.router.dialogHostController, c, 0)
      }
    }
  }
}
