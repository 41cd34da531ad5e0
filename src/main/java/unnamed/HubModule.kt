package unnamed

/**
 * Module behind the hub page content API (id 70); AppComponent2 holds it and only null-checks it.
 */
class HubModule
