package unnamed

/**
 * Module behind the feature (id 42) and health (id 50) APIs and the update repository (id 71);
 * AppComponent2 only null-checks it.
 */
class UpdateModule
