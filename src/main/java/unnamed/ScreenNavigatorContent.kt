package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ScreenNavigatorContent(
    private val router: ScreenEntryPoint,
    private val id: Int
) : NavigationGate {

    @Composable
    override fun invoke(
        route: NavigationEvent,
        entry: NavigationRequest
    ) {
        // id 0 shows the picker with HubRouter; any other id shows the paginated orders with
        // TradeHistoryRoute.
        when (id) {
            0 -> {
                PickerContent(
                    remember {
                        router.router.resolveNavigator<HubRouter>()
                    }
                )
                DialogHost(router.router.dialogHostController)
            }
            else -> {
                OrdersPaginatedScreen(
                    remember {
                        router.router.resolveNavigator<TradeHistoryRoute>()
                    }
                )
                DialogHost(router.router.dialogHostController)
            }
        }
    }

    /**
     * Looks up the factory by class. A missing entry or a result of another type both throw
     * IllegalStateException.
     */
    private inline fun <reified T : NavigableView> NavRouter.resolveNavigator(): T {

        val block = assembler[T::class]

        val screenHolder = block?.invoke(this)
        return screenHolder as? T
            ?: error("No ScreenNavigator binding found for class: ${T::class.simpleName}")
    }

}
