package unnamed

/**
 * Module behind the locale settings (id 4); AppComponent2 holds it and only null-checks it.
 */
class LocaleModule
