package unnamed

/** Sent once the codes of an e-mail or phone change are accepted: the screen closes. */
data object ConfirmationSucceededEffect
