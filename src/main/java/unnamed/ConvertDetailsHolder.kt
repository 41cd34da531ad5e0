package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/** The convert order details: reads the order it was opened with and goes back. */
internal class ConvertDetailsHolder(
    router: NavRouter,
    screenClass: KClass<Screen.ConvertDetails>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.ConvertDetails>(router, screenClass, clearArgsOnRead),
    ConvertDetailsNavigator
