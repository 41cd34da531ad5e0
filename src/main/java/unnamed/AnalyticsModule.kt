package unnamed

/**
 * Module behind the analytics tracker (id 75); AppComponent2 holds it and only null-checks it.
 */
class AnalyticsModule
