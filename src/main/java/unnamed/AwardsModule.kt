package unnamed

/**
 * Module behind the awards API (id 43); AppComponent2 holds it and only null-checks it.
 */
class AwardsModule
