package unnamed

/** The answer of a step that confirms an operation (a transfer, a code check). */
interface ConfirmationResponse
