package unnamed

/**
 * Module behind the travel rule API (id 92); AppComponent2 holds it and only null-checks it.
 */
class TravelRuleModule
