package unnamed

/**
 * The options cached requests run under; the component holds one instance and hands it to every
 * RequestExecutor.
 */
class ExecutionOptions
