// Destinations of unnamed/ScreenComposables2.kt (the show*Screen graph builders) whose screen, or the
// navigator type they look up in HandlerRegistry.handlers, is not in the build yet. Not compiled.
// Each function goes back into ScreenComposables2.kt, unchanged, when its screen and navigator type
// come into the build; the lines "// in source: name" mark the functions that stayed, in the
// original order, so a function goes back at its place.

// in source: showAddressWhitelistScreen
// in source: showApiWhitelistScreen
// in source: showAutoWithdrawalWhitelistScreen

// in source: showSecurityEnableTwoFaScreen

// in source: showMerchantCommissionScreen

// in source: showMerchantConfirmDomainScreen

// in source: showMerchantDetailsScreen

// in source: showMerchantSettingsScreen

// in source: showMerchantsScreen
// in source: showNotificationsEnableScreen

// in source: showPaymentByLinkScreen

// in source: showPayoutApiScreen

// in source: showSettingsNotificationsScreen

// in source: showConfirmDomainSuccessScreen

// in source: showSupportScreen
// in source: showSupportTicketsScreen
// in source: showTransactionsHistoryScreen

// in source: showWebViewScreen
// in source: showWithdrawalResultScreen
