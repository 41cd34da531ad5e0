package unnamed

/** One-off effects of the convert screen: open a sheet (the wallet picker). */
sealed interface ConvertHostEffect {
    data class ShowSheet(val dialog: DialogAction) : ConvertHostEffect
}
