// Destinations of unnamed/ScreenComposables2.kt (the show*Screen graph builders) whose screen, or the
// navigator type they look up in HandlerRegistry.handlers, is not in the build yet. Not compiled.
// Each function goes back into ScreenComposables2.kt, unchanged, when its screen and navigator type
// come into the build; the lines "// in source: name" mark the functions that stayed, in the
// original order, so a function goes back at its place.

public fun showAddressWhitelistScreen(context: ScreenEntryPoint) {
    // Only registers this destination on context.navGraphBuilder. No navigator is resolved here,
    // so a missing binding fails when the destination is first composed, not while the graph is
    // built.
    val transitions = context.animation
    // The destination name comes from the Screen class, but the navigator below is looked up by
    // another type, so both bindings must be kept in step when either is renamed.
    val composableName = Screen.AddressWhitelist::class.qualifiedName!!
    context.addScreen(composableName)
    context.navGraphBuilder.composable(
        composableName,
        enterTransition = transitions.enterTransition,
        exitTransition = transitions.exitTransition,
        popEnterTransition = transitions.popEnterTransition,
        popExitTransition = transitions.popExitTransition,
        sizeTransform = transitions.sizeTransform,
    ) {
        // Without keys, remember runs the lookup once while this destination stays in
        // composition. Recomposition neither re-reads the map nor calls the factory again; a
        // new instance is built only when the destination re-enters composition.
        val arg = remember {
            val router = HandlerRegistry.handlers
            // The map is read untyped. The cast checks only that the value is a Function1 or
            // null, because its type arguments are erased; the argument type is checked at
            // invoke and the result type at the as? below.
            @Suppress("UNCHECKED_CAST")
            val entry = (router as Map<*, *>)[AddressWhitelistView::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? AddressWhitelistView
            // A missing key and a factory result of another type both end here with the same
            // IllegalStateException, naming the looked-up class.
            navigator ?: error("No ScreenNavigator binding found for class: ${AddressWhitelistView::class.simpleName}")
        }

        // The screen always receives a non-null navigator, because a missing one throws before
        // this line.
        WhitelistScreen(arg)
        // Each destination composes its own DialogHost after its screen, so dialogs from
        // context.router.dialogHostController are hosted only while one of these destinations
        // is composed.
        DialogHost(context.router.dialogHostController)
    }
}

// in source: showApiWhitelistScreen
/**
 * Screen.AutoWithdrawalWhitelist takes its navigator from the WithdrawalSettingsArgs binding, not
 * from a type named after the screen, and renders WithdrawalSettingsScreen.
 */
public fun showAutoWithdrawalWhitelistScreen(context: ScreenEntryPoint) {
    val transitions = context.animation
    val composableName = Screen.AutoWithdrawalWhitelist::class.qualifiedName!!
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
            val entry = (router as Map<*, *>)[WithdrawalSettingsArgs::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? WithdrawalSettingsArgs
            navigator ?: error("No ScreenNavigator binding found for class: ${WithdrawalSettingsArgs::class.simpleName}")
        }

        WithdrawalSettingsScreen(arg)
        DialogHost(context.router.dialogHostController)
    }
}

// in source: showSecurityEnableTwoFaScreen

/**
 * Screen.MerchantCommission is rendered by MerchantCommissionRoute with the MerchantCommissionArgs
 * binding.
 */
public fun showMerchantCommissionScreen(context: ScreenEntryPoint) {
    val transitions = context.animation
    val composableName = Screen.MerchantCommission::class.qualifiedName!!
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
            val entry = (router as Map<*, *>)[MerchantCommissionArgs::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? MerchantCommissionArgs
            navigator ?: error("No ScreenNavigator binding found for class: ${MerchantCommissionArgs::class.simpleName}")
        }

        MerchantCommissionRoute(arg)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.MerchantConfirmDomain is rendered by MerchantConfirmDomainRoute with the
 * MerchantConfirmDomainArgs binding.
 */
public fun showMerchantConfirmDomainScreen(context: ScreenEntryPoint) {
    val transitions = context.animation
    val composableName = Screen.MerchantConfirmDomain::class.qualifiedName!!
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
            val entry = (router as Map<*, *>)[MerchantConfirmDomainArgs::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? MerchantConfirmDomainArgs
            navigator ?: error("No ScreenNavigator binding found for class: ${MerchantConfirmDomainArgs::class.simpleName}")
        }

        MerchantConfirmDomainRoute(arg)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.MerchantDetails looks up MerchantNavigation, not a details-specific type. A factory
 * returning anything else fails the as? check and throws.
 */
public fun showMerchantDetailsScreen(context: ScreenEntryPoint) {
    val transitions = context.animation
    val composableName = Screen.MerchantDetails::class.qualifiedName!!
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
            val entry = (router as Map<*, *>)[MerchantNavigation::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? MerchantNavigation
            navigator ?: error("No ScreenNavigator binding found for class: ${MerchantNavigation::class.simpleName}")
        }

        MerchantDetailRoute(arg)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.MerchantSettings is rendered by MerchantSettingsScreen with the MerchantSettingsRouter
 * binding.
 */
public fun showMerchantSettingsScreen(context: ScreenEntryPoint) {
    val transitions = context.animation
    val composableName = Screen.MerchantSettings::class.qualifiedName!!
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
            val entry = (router as Map<*, *>)[MerchantSettingsRouter::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? MerchantSettingsRouter
            navigator ?: error("No ScreenNavigator binding found for class: ${MerchantSettingsRouter::class.simpleName}")
        }

        MerchantSettingsScreen(arg)
        DialogHost(context.router.dialogHostController)
    }
}

// in source: showMerchantsScreen
/**
 * Screen.NotificationsEnable is rendered by NotificationsEnableScreen with the
 * NotificationsEnableRoute binding.
 */
public fun showNotificationsEnableScreen(context: ScreenEntryPoint) {
    val transitions = context.animation
    val composableName = Screen.NotificationsEnable::class.qualifiedName!!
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
            val entry = (router as Map<*, *>)[NotificationsEnableRoute::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? NotificationsEnableRoute
            navigator ?: error("No ScreenNavigator binding found for class: ${NotificationsEnableRoute::class.simpleName}")
        }

        NotificationsEnableScreen(arg)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.PaymentByLink is rendered by PaymentByLinkScreen with the PaymentByLinkNavigator binding.
 */
public fun showPaymentByLinkScreen(context: ScreenEntryPoint) {
    val transitions = context.animation
    val composableName = Screen.PaymentByLink::class.qualifiedName!!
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
            val entry = (router as Map<*, *>)[PaymentByLinkNavigator::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? PaymentByLinkNavigator
            navigator ?: error("No ScreenNavigator binding found for class: ${PaymentByLinkNavigator::class.simpleName}")
        }

        PaymentByLinkScreen(arg)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.PayoutApi renders ApiKeyScreen with the PayoutNavigator binding, so the screen's name
 * does not match the destination.
 */
public fun showPayoutApiScreen(context: ScreenEntryPoint) {
    val transitions = context.animation
    val composableName = Screen.PayoutApi::class.qualifiedName!!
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
            val entry = (router as Map<*, *>)[PayoutNavigator::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? PayoutNavigator
            navigator ?: error("No ScreenNavigator binding found for class: ${PayoutNavigator::class.simpleName}")
        }

        ApiKeyScreen(arg)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.SettingsNotifications is rendered by NotificationSettingsRoute with the
 * NotificationSettingsArgs binding.
 */
public fun showSettingsNotificationsScreen(context: ScreenEntryPoint) {
    val transitions = context.animation
    val composableName = Screen.SettingsNotifications::class.qualifiedName!!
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
            val entry = (router as Map<*, *>)[NotificationSettingsArgs::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? NotificationSettingsArgs
            navigator ?: error("No ScreenNavigator binding found for class: ${NotificationSettingsArgs::class.simpleName}")
        }

        NotificationSettingsRoute(arg)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.ConfirmDomainSuccess composes only NavigateBackButton and the DialogHost, using the
 * ConfirmDomainSuccessHandler binding.
 */
public fun showConfirmDomainSuccessScreen(context: ScreenEntryPoint) {
    val transitions = context.animation
    val composableName = Screen.ConfirmDomainSuccess::class.qualifiedName!!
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
            val entry = (router as Map<*, *>)[ConfirmDomainSuccessHandler::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? ConfirmDomainSuccessHandler
            navigator ?: error("No ScreenNavigator binding found for class: ${ConfirmDomainSuccessHandler::class.simpleName}")
        }

        NavigateBackButton(arg)
        DialogHost(context.router.dialogHostController)
    }
}

// in source: showSupportScreen
// in source: showSupportTicketsScreen
/**
 * Screen.TransactionsHistory is rendered by TransactionsHistoryScreen with the HistoryNavigator
 * binding.
 */
public fun showTransactionsHistoryScreen(context: ScreenEntryPoint) {
    val transitions = context.animation
    val composableName = Screen.TransactionsHistory::class.qualifiedName!!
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
            val entry = (router as Map<*, *>)[HistoryNavigator::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? HistoryNavigator
            navigator ?: error("No ScreenNavigator binding found for class: ${HistoryNavigator::class.simpleName}")
        }

        TransactionsHistoryScreen(arg)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.WebView is rendered by WebViewScreen with the WebViewArgs binding.
 */
public fun showWebViewScreen(context: ScreenEntryPoint) {
    val transitions = context.animation
    val composableName = Screen.WebView::class.qualifiedName!!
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
            val entry = (router as Map<*, *>)[WebViewArgs::class] as ((NavRouter) -> Any?)?
            val navigator = entry?.invoke(context.router) as? WebViewArgs
            navigator ?: error("No ScreenNavigator binding found for class: ${WebViewArgs::class.simpleName}")
        }

        WebViewScreen(arg)
        DialogHost(context.router.dialogHostController)
    }
}

// in source: showWithdrawalResultScreen
