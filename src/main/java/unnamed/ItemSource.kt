package unnamed

/** Gives the item a list draws under its loading placeholders. */
fun interface ItemSource {
    fun placeholder(): TradeOrderUiModel
}
