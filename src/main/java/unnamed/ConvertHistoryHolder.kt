package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/** The convert history's ways out: back, and an order's details. */
internal class ConvertHistoryHolder(
    router: NavRouter,
    screenClass: KClass<Screen.ConvertHistory>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.ConvertHistory>(router, screenClass, clearArgsOnRead),
    ConvertHistoryNavigation {

    override fun navigate(details: Screen.ConvertDetails) {
        stack.navigate(details)
    }
}
