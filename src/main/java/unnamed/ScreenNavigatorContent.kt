/*
 * Renders one of two screens chosen by id. Id 0 shows the picker, and any other id shows the
 * paginated orders screen, each followed by the router's dialog host. Each screen's navigator is
 * resolved once and kept with remember. It is looked up by class in a handler registry, and the
 * lookup raises an error when no binding exists or the result is of another type.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

class ScreenNavigatorContent(
    private val router: ScreenEntryPoint,
    private val id: Int
) {

    @Composable
    operator fun invoke(
        route: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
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

    private inline fun <reified T : Any> NavRouter.resolveNavigator(): T {

        val block = HandlerRegistry.handlers[T::class]

        val screenHolder = block?.invoke(this)
        return screenHolder as? T
            ?: error("No ScreenNavigator binding found for class: ${T::class.simpleName}")
    }

}
