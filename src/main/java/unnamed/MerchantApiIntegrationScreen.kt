package unnamed

import com.belvirel.navigation.RootGraphs
import kotlin.jvm.functions.Function1

class MerchantApiIntegrationScreen : RouteBase(defaultDestination = RootGraphs.SettingsMerchantApiIntegrationGraph.DEFAULT) {

    /**
     * Built once per screen instance; buildHandler always returns this same object.
     */
    val handler: Function1<ScreenEntryPoint, Unit> = DefaultBundle(10)

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): Function1<ScreenEntryPoint, Unit> = handler
}
