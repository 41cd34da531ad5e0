package unnamed

/**
 * Module behind the HTTP service (id 63) and merchant (id 65) APIs; AppComponent2 holds it and
 * only null-checks it.
 */
class BatchModule
