package unnamed

/** What the currency selection screen is told once: the chosen currency is saved. */
sealed interface CurrenciesEffect {
    data object CurrencySaved : CurrenciesEffect
}
