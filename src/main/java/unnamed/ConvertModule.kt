package unnamed

/**
 * Module behind the convert API (id 64); AppComponent2 holds it and only null-checks it.
 */
class ConvertModule
