package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen

/* Navigation graph destinations; each one resolves its screen navigator from the registered bindings. */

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

/**
 * Screen.SupportTickets uses SupportNavigator, which is a separate key from SupportScreenView used
 * by showSupportScreen.
 */
public fun showSupportTicketsScreen(context: ScreenEntryPoint) {
    val transitions = context.animation
    val composableName = Screen.SupportTickets::class.qualifiedName!!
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
            val entry = (router as Map<*, *>)[SupportNavigator::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? SupportNavigator
            navigator ?: error("No ScreenNavigator binding found for class: ${SupportNavigator::class.simpleName}")
        }

        SupportTicketsRoute(arg)
        DialogHost(context.router.dialogHostController)
    }
}
