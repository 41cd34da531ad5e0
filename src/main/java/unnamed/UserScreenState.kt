package unnamed

/**
 * The single state of the screen [UserStateViewModel] backs.
 */
data object UserScreenState
