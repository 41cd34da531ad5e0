package unnamed

/**
 * Module behind the service client API (id 36); AppComponent2 holds it and only null-checks it.
 */
class ServiceClientModule
