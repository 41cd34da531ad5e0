package unnamed

/**
 * Module behind the API call service (id 48); AppComponent2 holds it and only null-checks it.
 */
class MappingModule
