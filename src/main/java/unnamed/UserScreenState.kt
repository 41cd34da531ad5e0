package unnamed

/**
 * The single state of the screen [ReceiveQrViewModel] backs.
 */
data object UserScreenState
