/*
 * Turns a WalletTransactionsResponse into a WalletTransactionsModel. map unwraps the result and
 * its paging, and toModel converts each TransactionDtoV3 field by field into TransactionModelV3,
 * leaving a field null wherever its nested DTO is missing. The type keyword goes through
 * TransactionType3.fromKeyword and the metadata state through TransactionStatus.fromValue.
 */
package unnamed

/**
 * Maps a wallet transactions list answer to its page of transactions (TransactionModelV3) and
 * paging. A missing result maps to null; a missing item list stays null.
 */
object WalletTransactionsMapper {

    @JvmStatic
    fun map(response: WalletTransactionsResponse): WalletTransactionsModel? {
        // Without a result the whole answer maps to null, not to an empty model.
        val result = response.walletTransactionsResult ?: return null
        return WalletTransactionsModel(
            transactions = result.items?.map { toModel(it) },
            paginate = result.paginate?.let {
                // The paging names change between layers: lastPage becomes allPages, hasMorePages
                // becomes hasPages and previousPage becomes previousCursor.
                PaginateModel(
                    allPages = it.lastPage,
                    hasPages = it.hasMorePages,
                    nextCursor = it.nextCursor,
                    perPage = it.perPage,
                    previousCursor = it.previousPage,
                )
            },
        )
    }

    /**
     * Each nested object is built only when its DTO is present, so a missing amount, data or
     * metadata leaves that field null. For a button, params carrying a travelRuleTransactionId
     * become a TravelRuleButtonModel; any other params become an ExternalLinkModel with
     * params.link.
     */
    fun toModel(dto: TransactionDtoV3): TransactionModelV3 = TransactionModelV3(
        v3type = TransactionType3.fromKeyword(dto.type),
        v3uuid = dto.uuid,
        v3amount = dto.amount?.let { amount ->
            TransactionAmountV3(
                value = amount.value,
                currency = amount.currency?.let { TransactionCurrencyV3(it.code) },
                equivalent = amount.equivalent?.let { equivalent ->
                    TransactionEquivalentV3(equivalent.value, equivalent.currency?.let { TransactionCurrencyV3(it.code) })
                },
            )
        },
        v3createdAt = dto.createdAt,
        v3data = dto.data?.let { data ->
            TransactionModelV3.Data(
                network = data.network?.let { TransactionModelV3.Data.Network(it.code, it.tokenStandard) },
                txId = data.txId,
                txUrl = data.txUrl,
                comment = data.comment,
                to = data.to,
                memo = data.memo,
                maxTimeFromCancel = data.maxTimeFromCancel,
                from = data.from,
                receivedTo = data.receivedTo,
            )
        },
        v3metadata = dto.metadata?.let { metadata ->
            TransactionMetaDataModelV3(
                state = TransactionStatus.fromValue(metadata.state),
                icon = metadata.icon,
                message = metadata.message?.let { TransactionMessageModel(it.heading, it.text, it.icon) },
                buttons = metadata.buttons.map { button ->
                    TransactionButtonModelV3(
                        type = button.type,
                        caption = button.caption,
                        params = button.params?.let { params ->
                            params.travelRuleTransactionId?.let { LinkModel.TravelRuleButtonModel(it) }
                                ?: LinkModel.ExternalLinkModel(params.link)
                        },
                    )
                },
            )
        },
    )
}
