/*
 * Holds the state of each payment input as an immutable data class with its value, optional error
 * text and enabled and visibility flags. Each class turns its current value into entries keyed by
 * FieldName through fields(), and a null value marks an entry with nothing set. Since all
 * properties are vals, a change means building a new instance, for example with copy().
 */
package unnamed

interface PaymentField {
    data class Type(
        val type: PaymentMethod? = null,
        val enabled: Boolean = true,
        override val isVisible: Boolean = true,
    ) : PaymentField {
        /**
         * Payment type adds no entries, so its map is always empty.
         */
        override fun fields(): Map<FieldName, String?> = emptyMap()
    }

    data class OrderId(
        val id: String = "",
        val error: String? = null,
        val enabled: Boolean = true,
        override val isVisible: Boolean = true,
    ) : PaymentField {
        override fun fields(): Map<FieldName, String?> = mapOf(
            FieldName.ORDER_ID to StringUtils.emptyToNull(id),
        )
    }

    data class NameOfPayment(
        val name: String = "",
        val error: String? = null,
        val enabled: Boolean = false,
        override val isVisible: Boolean = true,
    ) : PaymentField {
        override fun fields(): Map<FieldName, String?> = mapOf(
            FieldName.NAME to StringUtils.emptyToNull(name),
        )
    }

    data class PaymentCurrency(
        val isStaticWallet: Boolean = false,
        val currency: PaymentCurrencyModel? = null,
        val type: CurrencyKind? = null,
        val showHint: Boolean = true,
        val enabled: Boolean = false,
        override val isVisible: Boolean = true,
    ) : PaymentField {
        override fun fields(): Map<FieldName, String?> {
            // The key depends on the wallet kind: a static wallet reports under CURRENCY and any
            // other wallet under TO_CURRENCY. In both cases the value is null when no currency or
            // code is set.
            val key = if (isStaticWallet) FieldName.CURRENCY else FieldName.TO_CURRENCY
            return mapOf(key to currency?.currencyCode?.let(StringUtils::emptyToNull))
        }
    }

    data class AmountToPay(
        val amount: String,
        val type: PaymentKind,
        val currency: PaymentCurrencyModel?,
        val currencyType: CurrencyKind?,
        val error: String?,
        val isChecked: Boolean,
        val discountPeriod: Int?,
        val discountAmount: String?,
        val discountAmountError: String?,
        val enabled: Boolean,
        override val isVisible: Boolean,
    ) : PaymentField {
        /**
         * Builds an empty, disabled amount field for the given kind, with no currency, errors or
         * discount.
         */
        constructor(type: PaymentKind) : this(
            amount = "",
            type = type,
            currency = null,
            currencyType = null,
            error = null,
            isChecked = false,
            discountPeriod = null,
            discountAmount = null,
            discountAmountError = null,
            enabled = false,
            isVisible = true,
        )

        override fun fields(): Map<FieldName, String?> {
            val currencyCode = currency?.currencyCode
            // This when is used as a value and has no else branch, so PaymentKind must have
            // exactly these two cases, and any new kind needs its own branch here.
            return when (type) {
                // For invoices, isChecked is always sent as the text "true" or "false" under
                // IS_SUBTRACT.
                PaymentKind.INVOICE -> mapOf(
                    FieldName.AMOUNT to StringUtils.emptyToNull(amount),
                    FieldName.IS_SUBTRACT to isChecked.toString(),
                    FieldName.CURRENCY to currencyCode
                )

                // For recurring payments, isChecked controls the discount. When it is false, both
                // discount entries are null whatever they hold.
                PaymentKind.RECURRING -> mapOf(
                    FieldName.AMOUNT to StringUtils.emptyToNull(amount),
                    FieldName.DISCOUNT_DAYS to if (isChecked) {
                        discountPeriod?.let { StringUtils.emptyToNull(it.toString()) }
                    } else {
                        null
                    },
                    FieldName.DISCOUNT_AMOUNT to if (isChecked) {
                        discountAmount
                    } else {
                        null
                    },
                    FieldName.CURRENCY to currencyCode
                )
            }
        }
    }

    data class Network(
        val networks: List<PriceItem> = emptyList(),
        val selectedNetwork: PriceItem? = null,
        val showHint: Boolean = true,
        val networksIsLoading: Boolean = false,
        val enabled: Boolean = false,
        override val isVisible: Boolean = true,
    ) : PaymentField {
        override fun fields(): Map<FieldName, String?> = mapOf(
            FieldName.NETWORK to selectedNetwork?.code?.let(StringUtils::emptyToNull),
        )
    }

    /**
     * With the default time of 1, LIFETIME is "3600". With 24 it is "86400". Because the result is
     * an Int, values of time above 596523 overflow.
     */
    data class ExpirationTimeOfThePayment(
        val time: Int = 1,
        val enabled: Boolean = false,
        override val isVisible: Boolean = true,
    ) : PaymentField {
        // Lifetime is sent in seconds, the time is kept in hours
        override fun fields(): Map<FieldName, String?> = mapOf(
            FieldName.LIFETIME to (time * 3600).toString(),
        )
    }

    data class AdditionalData(
        val webhook: String = "",
        val description: String = "",
        val isOpen: Boolean = false,
        val error: String? = null,
        val enabled: Boolean = false,
        override val isVisible: Boolean = true,
    ) : PaymentField {
        override fun fields(): Map<FieldName, String?> = mapOf(
            FieldName.URL_CALLBACK to StringUtils.emptyToNull(webhook),
            FieldName.ADDITIONAL_DATA to StringUtils.emptyToNull(description),
        )
    }

    data class PaymentPeriod(
        val period: Int = 0,
        val enabled: Boolean = false,
        override val isVisible: Boolean = true,
    ) : PaymentField {
        /**
         * period is used directly as the position in PeriodTable.periods, so it must be a valid
         * position in that table. The default of 0 picks the first entry.
         */
        override fun fields(): Map<FieldName, String?> = mapOf(
            FieldName.PERIOD to PeriodTable.periods[period].label,
        )
    }

    /**
     * Each field has a visibility flag that its data class overrides.
     */
    val isVisible: Boolean
    /**
     * Returns this field's entries keyed by FieldName, where a value may be null.
     */
    fun fields(): Map<FieldName, String?>
}
