package unnamed

import com.belvirel.navigation.RootGraphs
import kotlin.Unit

class SettingsMerchantConfirmDomainScreen : GraphNodeScreenBase(RootGraphs.SettingsMerchantConfirmDomainGraph.DEFAULT) {

    override val defaultScope: GraphNodeTransitions
        get() = GraphTransitionDefaults.DEFAULT

    /**
     * The content lambda is created once per screen instance and reused on every render.
     */
    override val content: (GraphScope) -> Unit = X2(11)
}
