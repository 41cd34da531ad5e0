package unnamed

import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.GraphContainer
import com.belvirel.navigation.NavigationBarGraphs
import com.belvirel.navigation.SharedGraphs
import kotlinx.coroutines.flow.filterNotNull

/**
 * Route for the tabs graph: each bottom-bar tab is a graph of its own, registered inside this one
 * with the tab transitions. buildHandler returns the same handler instance on every call.
 */
class ProfileRoute : RouteBase(GraphContainer.TabsGraph) {

    /**
     * Registers the five tab graphs. The overview tab opens on Screen.Overview, with the shared
     * settings, personal, business, staking, trading overview, assets and transaction history graphs beside it, the
     * markets tab on Screen.Markets, the spot tab on Screen.Spot, the hub tab on Screen.Hub and the support tab on
     * Screen.Support.
     */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        val tabs: List<Pair<NavigationBarGraphs, (ScreenEntryPoint) -> Unit>> = listOf(
            NavigationBarGraphs.TabOverviewGraph to { tab ->
                tab.addScreen(Screen.Overview::class.qualifiedName!!)
                tab.navGraphBuilder.composable(Screen.Overview::class.qualifiedName!!, content = overviewScreenContent(tab))
                // the shared graphs the overview opens in its tab (SwitchMapper(12) in source): the
                // settings page, the personal and business accounts and the staking overview the
                // personal one opens, its trading overview, the P2P hub, a merchant's details; the others wait
                // for their screens
                @Suppress("UNCHECKED_CAST")
                tab.configureNavGraph {
                    GraphBuilder.addGraph(this, SharedGraphs.SharedSettingsHeaderGraph, SettingsGraphFactory(11) as (ScreenEntryPoint) -> Unit)
                    GraphBuilder.addGraph(this, SharedGraphs.SharedPersonalGraph, NavArgsBuilder(10) as (ScreenEntryPoint) -> Unit)
                    GraphBuilder.addGraph(this, SharedGraphs.SharedBusinessGraph, BusinessGraphFactory(1) as (ScreenEntryPoint) -> Unit)
                    GraphBuilder.addGraph(this, SharedGraphs.SharedStakingOverviewGraph, BusinessGraphFactory(11) as (ScreenEntryPoint) -> Unit)
                    GraphBuilder.addGraph(this, SharedGraphs.SharedAssetsGraph.defaultInstance, ::showAssetsScreen)
                    GraphBuilder.addGraph(this, SharedGraphs.SharedTradeGraph, ::showTradingOverviewScreen)
                    GraphBuilder.addGraph(this, SharedGraphs.SharedP2pGraph, ::showP2PScreen)
                    GraphBuilder.addGraph(this, SharedGraphs.SharedTransactionHistoryGraph.defaultInstance, ::showTransactionsHistoryScreen)
                    GraphBuilder.addGraph(this, SharedGraphs.SharedMerchantSettingsGraph.defaultInstance, ::showMerchantSettingsScreens)
                    GraphBuilder.addGraph(this, SharedGraphs.SharedMerchantCreationSettingsGraph.defaultInstance, ::showMerchantSettingsScreens)
                    GraphBuilder.addGraph(this, SharedGraphs.SharedMerchantDetailGraph.defaultInstance, ::showMerchantDetailScreens)
                }
            },
            NavigationBarGraphs.TabMarketsGraph to { tab ->
                tab.addScreen(Screen.Markets::class.qualifiedName!!)
                tab.navGraphBuilder.composable(Screen.Markets::class.qualifiedName!!, content = marketsScreenContent(tab))
            },
            NavigationBarGraphs.TabSpotGraph() to { tab ->
                tab.addScreen(Screen.Spot::class.qualifiedName!!)
                tab.navGraphBuilder.composable(Screen.Spot::class.qualifiedName!!, content = spotScreenContent(tab))
            },
            NavigationBarGraphs.TabHubGraph to { tab ->
                tab.addScreen(Screen.Hub::class.qualifiedName!!)
                tab.navGraphBuilder.composable(Screen.Hub::class.qualifiedName!!) { ScreenNavigatorContent(tab, 0)(this, it) }
            },
            NavigationBarGraphs.TabSupportGraph to { tab -> showSupportScreen(tab) },
        )
        for ((tab, builder) in tabs) {
            GraphNavigator.createGraphNavigation(
                entry.navGraphBuilder,
                tab,
                entry.navGraphRegistry,
                entry.router,
                entry.animation,
                GraphNavigator.enterSpec,
                builder,
            )
        }
    }

    /**
     * The tab graphs are drawn inside the tab shell: the content above the bottom bar. A tab chosen
     * in the bar opens its graph, keeping each tab's own back stack.
     */
    override val initialState: GraphContentWrapper = { router, _, content ->
        val viewModel = hiltViewModel<MainViewModel>()
        LaunchedEffect(viewModel) {
            viewModel.tabFlow().filterNotNull().collect { tab ->
                // The tab shown already (opened from a screen, below) is not opened again: that would store its default arguments.
                if (router.currentNavController.controller.currentDestination?.route == tab.graph.name) return@collect
                router.currentNavController.navigate(tab.graph) {
                    popUpTo(NavigationBarGraphs.TabOverviewGraph.name) { saveState = true }
                    launchSingleTop = true
                    restoreState = true
                }
            }
        }
        // A tab graph opened from a screen (a pair tapped in the markets tab opens the spot tab) is a tab change the bar shows too.
        LaunchedEffect(viewModel) {
            router.currentNavController.controller.currentBackStackEntryFlow.collect { entry ->
                BottomTab.entries.firstOrNull { it.graph.name == entry.destination.route }?.let(viewModel::onTabChanged)
            }
        }
        TabsScreen(viewModel, content)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
