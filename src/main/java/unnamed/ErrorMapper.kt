package unnamed

/**
 * Maps request errors for the settings repository and the code confirmation screen; the component
 * builds one per request (SingleCheck).
 */
class ErrorMapper
