package unnamed

/**
 * What the user settings repository reports as the business error of a failed call: none, so
 * callers see only that it failed.
 */
val IO_ERROR: Nothing? = null
