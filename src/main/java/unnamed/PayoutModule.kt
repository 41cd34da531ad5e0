package unnamed

/**
 * Module behind the wallet payout API (id 89); AppComponent2 holds it and only null-checks it.
 */
class PayoutModule
