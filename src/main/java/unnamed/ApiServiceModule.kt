package unnamed

/**
 * Module behind the ApiService API (id 44); AppComponent2 holds it and only null-checks it. (The
 * view model component, which the first commit calls by the same name, is ServiceModule.)
 */
class ApiServiceModule
