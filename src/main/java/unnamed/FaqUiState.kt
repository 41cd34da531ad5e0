package unnamed

/**
 * State of the FAQ screen held by [NavigationStateHolder]; the screen reads nothing from it yet.
 */
class FaqUiState
