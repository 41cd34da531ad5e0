package unnamed

/**
 * Module behind the exchange APIs (ids 55 to 80); AppComponent2 holds it and only null-checks it.
 */
class ExchangeModule
