package unnamed

/**
 * Module behind the P2P API (id 81); AppComponent2 holds it and only null-checks it.
 */
class P2pModule
