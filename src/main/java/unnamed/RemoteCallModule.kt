package unnamed

/**
 * Module behind the remote call API (id 85); AppComponent2 holds it and only null-checks it.
 */
class RemoteCallModule
