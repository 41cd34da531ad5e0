package unnamed

import com.belvirel.navigation.RootGraphs

class MerchantCoinSettingsScreen: RouteBase(RootGraphs.SettingsMerchantCoinSettingsGraph.DEFAULT) {
    override fun getDefaultScope() = GraphTransitions.DEFAULT

    override fun buildHandler() = content

    /**
     * The "uuid" route argument is required here and has no default.
     */
    val content: ScreenEntryPoint = {
        val uuid = it.getArgumentOrThrow<String>("uuid")
        SettingsHostContent(uuid)
    }
}
