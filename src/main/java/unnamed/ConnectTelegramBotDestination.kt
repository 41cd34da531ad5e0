package unnamed

import com.belvirel.navigation.RootGraphs
import kotlin.jvm.functions.Function1

/**
 * buildHandler always returns the same content instance.
 */
class ConnectTelegramBotDestination : RouteBase(RootGraphs.ConnectTelegramBotGraph) {
    @JvmField
    val content = KMap(4)

    override fun getDefaultScope(): ResultSupplier = Scopes.DEFAULT

    override fun buildHandler(): Function1<ScreenContext, Unit> = content
}
