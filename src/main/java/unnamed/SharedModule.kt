package unnamed

/**
 * Module behind the core auth (id 27), OAuth (id 41), withdrawal (id 32) and wallet (id 40) APIs;
 * AppComponent2 holds three (sharedModule, withdrawalModule, callerModule) and only null-checks
 * them.
 */
class SharedModule
