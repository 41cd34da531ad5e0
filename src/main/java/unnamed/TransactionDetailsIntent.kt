package unnamed

import com.belvirel.corenavigation.Screen

/** What the transaction details screen asks its view model to do. */
sealed interface TransactionDetailsIntent {
    /** Loads the transaction the screen was opened for; a null screen loads nothing. */
    data class Load(val screen: Screen.TransactionDetails?) : TransactionDetailsIntent

    data object HideSheet : TransactionDetailsIntent

    data object ShowSheet : TransactionDetailsIntent

    /** A detail was tapped: a copyable one is copied. */
    data class FieldClicked(val field: DetailItem) : TransactionDetailsIntent

    /** A detail's link was tapped. */
    data class LinkClicked(val item: DetailItem) : TransactionDetailsIntent

    /** A button of the transaction was tapped, with what it opens. */
    data class ActionClicked(val action: LinkModel?) : TransactionDetailsIntent
}
