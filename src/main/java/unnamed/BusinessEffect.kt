package unnamed

/** What the business account screen asks its navigator to open. */
sealed interface BusinessEffect {
    data object OpenStaticPayment : BusinessEffect
    data object OpenTransfer : BusinessEffect
}
