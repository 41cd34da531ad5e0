package unnamed

import com.belvirel.navigation.RootGraphs

class NotificationsSettingsScreen : BaseNavigationHost(RootGraphs.NotificationsSettingsGraph) {

    /**
     * Built once per screen instance and returned on every buildHandler call.
     */
    private val contentBuilder: (NavigationGraphBuilder) -> Unit = GraphBuilderAction(9)

    override fun getDefaultScope(): NavigationHostScope {
        return DefaultNavigationHostScope
    }

    override fun buildHandler(): (NavigationGraphBuilder) -> Unit {
        return contentBuilder
    }
}
