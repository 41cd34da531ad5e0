package unnamed

/**
 * Given to ApiRepository by the component with no state of its own; the repository builds its
 * requests itself, so nothing is read from it.
 */
class RequestFactory
