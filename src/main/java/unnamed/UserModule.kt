package unnamed

/**
 * Module behind the user APIs (ids 34 and 37); AppComponent2 holds it and only null-checks it.
 */
class UserModule
