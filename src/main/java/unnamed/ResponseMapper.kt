package unnamed

class ResponseMapper(val arity: Int) {
    fun mapToModel(b: CurrencyResponse.Currency.PaymentCurrencyDialogModel): PaymentCurrencyModel {
        val kind = CurrencyKind.fromKey(b.typeKey)
        // Null networks stay null rather than becoming an empty list; the is-prefixed flags map to
        // unprefixed fields.
        val networks = b.networks?.map {
            NetworkInfo(
                code = it.code,
                name = it.name,
                status = it.status,
                min = it.min,
                max = it.max,
                decimal = it.decimal,
                priorityAvailable = it.isPriorityAvailable,
                tokenStandard = it.tokenStandard,
                memoAvailable = it.isMemoAvailable,
                popularChoice = it.isPopularChoice
            )
        }
        // Present networks are copied into a new ArrayList.
        return PaymentCurrencyModel(
            currencyCode = b.currencyCode,
            icon = b.icon,
            symbol = b.symbol,
            typeKey = kind,
            networks = networks?.let { ArrayList(it) }
        )
    }
}
