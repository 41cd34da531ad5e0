package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen

/* Navigation graph destinations; each one resolves its screen navigator from the registered bindings. */

/**
 * Same pattern as showAddressWhitelistScreen. Screen.ApiWhitelist is served by the
 * ApiWhitelistView binding and rendered by ApiWhiteListScreen.
 */
public fun showApiWhitelistScreen(context: ScreenEntryPoint) {
    val transitions = context.animation
    val composableName = Screen.ApiWhitelist::class.qualifiedName!!
    context.addScreen(composableName)
    context.navGraphBuilder.composable(
        composableName,
        enterTransition = transitions.enterTransition,
        exitTransition = transitions.exitTransition,
        popEnterTransition = transitions.popEnterTransition,
        popExitTransition = transitions.popExitTransition,
        sizeTransform = transitions.sizeTransform,
    ) {
        val arg = remember {
            val router = HandlerRegistry.handlers
            @Suppress("UNCHECKED_CAST")
            val entry = (router as Map<*, *>)[ApiWhitelistView::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? ApiWhitelistView
            navigator ?: error("No ScreenNavigator binding found for class: ${ApiWhitelistView::class.simpleName}")
        }

        ApiWhiteListScreen(arg)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.Merchants uses MerchantsNavigator, which is a different key from the MerchantNavigation
 * used by showMerchantDetailsScreen.
 */
public fun showMerchantsScreen(context: ScreenEntryPoint) {
    val transitions = context.animation
    val composableName = Screen.Merchants::class.qualifiedName!!
    context.addScreen(composableName)
    context.navGraphBuilder.composable(
        composableName,
        enterTransition = transitions.enterTransition,
        exitTransition = transitions.exitTransition,
        popEnterTransition = transitions.popEnterTransition,
        popExitTransition = transitions.popExitTransition,
        sizeTransform = transitions.sizeTransform,
    ) {
        val arg = remember {
            val router = HandlerRegistry.handlers
            @Suppress("UNCHECKED_CAST")
            val entry = (router as Map<*, *>)[MerchantsNavigator::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? MerchantsNavigator
            navigator ?: error("No ScreenNavigator binding found for class: ${MerchantsNavigator::class.simpleName}")
        }

        MerchantsRoute(arg)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.Staking (the start of the shared staking overview graph) is rendered by MyHoldingsScreen
 * with the StakingView binding, whose navigator is a StakingNavigator.
 */
public fun showStakingScreen(context: ScreenEntryPoint) {
    val transitions = context.animation
    val composableName = Screen.Staking::class.qualifiedName!!
    context.addScreen(composableName)
    context.navGraphBuilder.composable(
        composableName,
        enterTransition = transitions.enterTransition,
        exitTransition = transitions.exitTransition,
        popEnterTransition = transitions.popEnterTransition,
        popExitTransition = transitions.popExitTransition,
        sizeTransform = transitions.sizeTransform,
    ) {
        val arg = remember {
            val router = HandlerRegistry.handlers
            @Suppress("UNCHECKED_CAST")
            val entry = (router as Map<*, *>)[StakingView::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? StakingNavigator
            navigator ?: error("No ScreenNavigator binding found for class: ${StakingView::class.simpleName}")
        }

        MyHoldingsScreen(arg)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.Support is rendered by SupportScreen with the SupportScreenView binding.
 */
public fun showSupportScreen(context: ScreenEntryPoint) {
    val transitions = context.animation
    val composableName = Screen.Support::class.qualifiedName!!
    context.addScreen(composableName)
    context.navGraphBuilder.composable(
        composableName,
        enterTransition = transitions.enterTransition,
        exitTransition = transitions.exitTransition,
        popEnterTransition = transitions.popEnterTransition,
        popExitTransition = transitions.popExitTransition,
        sizeTransform = transitions.sizeTransform,
    ) {
        val arg = remember {
            val router = HandlerRegistry.handlers
            @Suppress("UNCHECKED_CAST")
            val entry = (router as Map<*, *>)[SupportScreenView::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? SupportScreenView
            navigator ?: error("No ScreenNavigator binding found for class: ${SupportScreenView::class.simpleName}")
        }

        SupportScreen(arg)
        DialogHost(context.router.dialogHostController)
    }
}
