package unnamed

/** The shown convert order was cancelled on the server. */
data object ConvertCancelledEvent : ConvertEffect
