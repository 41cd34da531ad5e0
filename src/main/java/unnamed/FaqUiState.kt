package unnamed

/**
 * State of the FAQ screen held by [FaqViewModel]; the screen reads nothing from it yet.
 */
class FaqUiState
