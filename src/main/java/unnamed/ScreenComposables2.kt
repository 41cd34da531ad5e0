package unnamed

import androidx.compose.runtime.remember
import com.belvirel.corenavigation.Screen

/* Navigation graph destinations; each one resolves its screen navigator from the registered bindings. */
public fun showAddressWhitelistScreen(context: ScreenContext) {
    // Only registers this destination on context.navGraphBuilder. No navigator is resolved here,
    // so a missing binding fails when the destination is first composed, not while the graph is
    // built.
    val screenRegistry = ScreenRegistry.actions
    // The destination name comes from the Screen class, but the navigator below is looked up by
    // another type, so both bindings must be kept in step when either is renamed.
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.AddressWhitelist::class.java, context, Screen.AddressWhitelist::class.java)
    // The registry fields are passed by position, so their order must follow addComposable's
    // parameter list. This function's body returns Unit, so addComposable must return Unit as
    // well.
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            // Without keys, remember runs the lookup once while this destination stays in
            // composition. Recomposition neither re-reads the map nor calls the factory again; a
            // new instance is built only when the destination re-enters composition.
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                // The map is read untyped. The cast checks only that the value is a Function1 or
                // null, because its type arguments are erased; the argument type is checked at
                // invoke and the result type at the as? below.
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(AddressWhitelistView::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? AddressWhitelistView
                // A missing key and a factory result of another type both end here with the same
                // IllegalStateException, naming the looked-up class.
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(AddressWhitelistView::class.java).name()}")
            }

            // The screen always receives a non-null navigator, because a missing one throws before
            // this line.
            WhitelistScreen(arg)
            // Each destination composes its own DialogHost after its screen, so dialogs from
            // context.router.dialogHostController are hosted only while one of these destinations
            // is composed.
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Same pattern as showAddressWhitelistScreen. Screen.ApiWhitelist is served by the
 * ApiWhitelistView binding and rendered by ApiWhiteListScreen.
 */
public fun showApiWhitelistScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.ApiWhitelist::class.java, context, Screen.ApiWhitelist::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(ApiWhitelistView::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? ApiWhitelistView
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(ApiWhitelistView::class.java).name()}")
            }

            ApiWhiteListScreen(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Screen.AutoWithdrawalWhitelist takes its navigator from the WithdrawalSettingsArgs binding, not
 * from a type named after the screen, and renders WithdrawalSettingsScreen.
 */
public fun showAutoWithdrawalWhitelistScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.AutoWithdrawalWhitelist::class.java, context, Screen.AutoWithdrawalWhitelist::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(WithdrawalSettingsArgs::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? WithdrawalSettingsArgs
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(WithdrawalSettingsArgs::class.java).name()}")
            }

            WithdrawalSettingsScreen(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Screen.SecurityEnableTwoFa needs a SecurityEnableTwoFaNavigation binding. Without one, the first
 * composition throws.
 */
public fun showSecurityEnableTwoFaScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.SecurityEnableTwoFa::class.java, context, Screen.SecurityEnableTwoFa::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(SecurityEnableTwoFaNavigation::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? SecurityEnableTwoFaNavigation
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(SecurityEnableTwoFaNavigation::class.java).name()}")
            }

            TwoFactorAuthScreen(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Screen.MerchantCommission is rendered by MerchantCommissionRoute with the MerchantCommissionArgs
 * binding.
 */
public fun showMerchantCommissionScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.MerchantCommission::class.java, context, Screen.MerchantCommission::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(MerchantCommissionArgs::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? MerchantCommissionArgs
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(MerchantCommissionArgs::class.java).name()}")
            }

            MerchantCommissionRoute(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Screen.MerchantConfirmDomain is rendered by MerchantConfirmDomainRoute with the
 * MerchantConfirmDomainArgs binding.
 */
public fun showMerchantConfirmDomainScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.MerchantConfirmDomain::class.java, context, Screen.MerchantConfirmDomain::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(MerchantConfirmDomainArgs::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? MerchantConfirmDomainArgs
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(MerchantConfirmDomainArgs::class.java).name()}")
            }

            MerchantConfirmDomainRoute(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Screen.MerchantDetails looks up MerchantNavigation, not a details-specific type. A factory
 * returning anything else fails the as? check and throws.
 */
public fun showMerchantDetailsScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.MerchantDetails::class.java, context, Screen.MerchantDetails::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(MerchantNavigation::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? MerchantNavigation
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(MerchantNavigation::class.java).name()}")
            }

            MerchantDetailRoute(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Screen.MerchantSettings is rendered by MerchantSettingsScreen with the MerchantSettingsRouter
 * binding.
 */
public fun showMerchantSettingsScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.MerchantSettings::class.java, context, Screen.MerchantSettings::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(MerchantSettingsRouter::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? MerchantSettingsRouter
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(MerchantSettingsRouter::class.java).name()}")
            }

            MerchantSettingsScreen(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Screen.Merchants uses MerchantsNavigation, which is a different key from the MerchantNavigation
 * used by showMerchantDetailsScreen.
 */
public fun showMerchantsScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.Merchants::class.java, context, Screen.Merchants::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(MerchantsNavigation::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? MerchantsNavigation
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(MerchantsNavigation::class.java).name()}")
            }

            MerchantsRoute(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Screen.NotificationsEnable is rendered by NotificationsEnableScreen with the
 * NotificationsEnableRoute binding.
 */
public fun showNotificationsEnableScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.NotificationsEnable::class.java, context, Screen.NotificationsEnable::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(NotificationsEnableRoute::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? NotificationsEnableRoute
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(NotificationsEnableRoute::class.java).name()}")
            }

            NotificationsEnableScreen(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Screen.PaymentByLink is rendered by PaymentByLinkScreen with the PaymentByLinkNavigator binding.
 */
public fun showPaymentByLinkScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.PaymentByLink::class.java, context, Screen.PaymentByLink::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(PaymentByLinkNavigator::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? PaymentByLinkNavigator
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(PaymentByLinkNavigator::class.java).name()}")
            }

            PaymentByLinkScreen(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Screen.PayoutApi renders ApiKeyScreen with the PayoutApiKeyArgs binding, so the screen's name
 * does not match the destination.
 */
public fun showPayoutApiScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.PayoutApi::class.java, context, Screen.PayoutApi::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(PayoutApiKeyArgs::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? PayoutApiKeyArgs
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(PayoutApiKeyArgs::class.java).name()}")
            }

            ApiKeyScreen(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Screen.SettingsNotifications is rendered by NotificationSettingsRoute with the
 * NotificationSettingsArgs binding.
 */
public fun showSettingsNotificationsScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.SettingsNotifications::class.java, context, Screen.SettingsNotifications::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(NotificationSettingsArgs::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? NotificationSettingsArgs
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(NotificationSettingsArgs::class.java).name()}")
            }

            NotificationSettingsRoute(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Screen.ConfirmDomainSuccess composes only NavigateBackButton and the DialogHost, using the
 * ConfirmDomainSuccessHandler binding.
 */
public fun showConfirmDomainSuccessScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.ConfirmDomainSuccess::class.java, context, Screen.ConfirmDomainSuccess::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(ConfirmDomainSuccessHandler::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? ConfirmDomainSuccessHandler
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(ConfirmDomainSuccessHandler::class.java).name()}")
            }

            NavigateBackButton(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Screen.Support is rendered by SupportScreen with the SupportScreenView binding.
 */
public fun showSupportScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.Support::class.java, context, Screen.Support::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(SupportScreenView::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? SupportScreenView
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(SupportScreenView::class.java).name()}")
            }

            SupportScreen(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Screen.SupportTickets uses SupportNavigator, which is a separate key from SupportScreenView used
 * by showSupportScreen.
 */
public fun showSupportTicketsScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.SupportTickets::class.java, context, Screen.SupportTickets::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(SupportNavigator::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? SupportNavigator
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(SupportNavigator::class.java).name()}")
            }

            SupportTicketsRoute(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Screen.TransactionsHistory is rendered by TransactionsHistoryScreen with the HistoryNavigator
 * binding.
 */
public fun showTransactionsHistoryScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.TransactionsHistory::class.java, context, Screen.TransactionsHistory::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(HistoryNavigator::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? HistoryNavigator
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(HistoryNavigator::class.java).name()}")
            }

            TransactionsHistoryScreen(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Screen.WebView is rendered by WebViewScreen with the WebViewArgs binding.
 */
public fun showWebViewScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.WebView::class.java, context, Screen.WebView::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(WebViewArgs::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? WebViewArgs
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(WebViewArgs::class.java).name()}")
            }

            WebViewScreen(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}

/**
 * Screen.WithdrawalResult is rendered by WithdrawalResultScreen with the WithdrawalListener
 * binding. As with the other destinations, a missing binding throws on first composition.
 */
public fun showWithdrawalResultScreen(context: ScreenContext) {
    val screenRegistry = ScreenRegistry.actions
    val composableName = ScreenNameResolver.resolve(ScreenNavigatorRegistry.actions, Screen.WithdrawalResult::class.java, context, Screen.WithdrawalResult::class.java)
    return NavigationUtils.addComposable(
        context.navGraphBuilder,
        composableName,
        screenRegistry.executorProvider,
        screenRegistry.applicationContext,
        screenRegistry.lock,
        screenRegistry.currentValue,
        screenRegistry.listeners,
        {
            val arg = remember {
            val router = ScreenResultRegistryRegistry.actions
                @Suppress("UNCHECKED_CAST")
                val entry = (router as Map<*, *>)[ScreenNavigatorRegistry.actions.classOf(WithdrawalListener::class.java)] as Function1<ScreenResultRegistry, ScreenNavigatorContract>?
                val navigator = entry?.invoke(context.router) as? WithdrawalListener
                navigator ?: error("No ScreenNavigator binding found for class: ${ScreenNavigatorRegistry.actions.classOf(WithdrawalListener::class.java).name()}")
            }

            WithdrawalResultScreen(arg)
            DialogHost(context.router.dialogHostController)
        }
    )
}
