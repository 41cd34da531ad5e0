package unnamed

import com.belvirel.navigation.RootGraphs

class SourceOfRateRoute : RouteBase(
    route = RootGraphs.SettingsMerchantSourceOfRateGraph.DEFAULT
) {

    /**
     * Getter, so GraphTransitions.DEFAULT is read on every access.
     */
    override val defaultScope get() = GraphTransitions.DEFAULT

    override val handler = KindMapper(8)

}
