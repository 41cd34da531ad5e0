package unnamed

/**
 * Module behind the app-wide scope (StateHolderOptions.INSTANCE) read by ids 51 and 72; AppComponent2 holds
 * it and only null-checks it.
 */
class AppScopeModule
