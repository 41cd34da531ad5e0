package unnamed

/**
 * Each method gives the form fields it shows and the field rules, each rule with a tier.
 */
sealed interface PaymentMethod {
    val fields: List<FieldName>
    val rules: List<PaymentField>

    /**
     * enabledByDefault is passed to both the OrderId and PaymentCurrency rules.
     */
    data class StaticWallet(
        val enabledByDefault: Boolean = true,
    ) : PaymentMethod {
        // These getters build a new list on every access.
        override val fields: List<FieldName>
            get() = listOf(
                FieldName.NETWORK,
                FieldName.CURRENCY,
            )

        override val rules: List<PaymentField>
            get() = listOf(
                PaymentField.PaymentTypeOption(tier = 0),
                PaymentField.OrderId(tier = 11, enabledByDefault = enabledByDefault),
                PaymentField.PaymentCurrency(38, true, enabledByDefault),
                PaymentField.Network2(tier = 43),
            )
    }

    /**
     * OrderId starts disabled here; PaymentCurrency and Network2 share tier 31.
     */
    data object Invoice : PaymentMethod {
        override val fields: List<FieldName>
            get() = listOf(
                FieldName.AMOUNT,
                FieldName.IS_SUBTRACT,
                FieldName.CURRENCY,
            )

        override val rules: List<PaymentField>
            get() = listOf(
                PaymentField.PaymentTypeOption(tier = 0),
                PaymentField.OrderId(tier = 15, enabledByDefault = false),
                PaymentField.AmountToPay(kind = PaymentKind.INVOICE),
                PaymentField.PaymentCurrency(31, false, false),
                PaymentField.Network2(tier = 31),
                PaymentField.ExpirationTimeOfThePayment(tier = 5),
            )
    }

    /**
     * Adds name, period and additional data on top of the Invoice-style amount and currency rules.
     */
    data object RecurringPayment : PaymentMethod {
        override val fields: List<FieldName>
            get() = listOf(
                FieldName.AMOUNT,
                FieldName.CURRENCY,
                FieldName.NAME,
            )

        override val rules: List<PaymentField>
            get() = listOf(
                PaymentField.PaymentTypeOption(tier = 0),
                PaymentField.OrderId(tier = 15, enabledByDefault = false),
                PaymentField.AmountToPay(PaymentKind.RECURRING),
                PaymentField.NameOfPayment(tier = 11),
                PaymentField.PaymentCurrency(31, false, false),
                PaymentField.Network2(tier = 31),
                PaymentField.PaymentPeriod(tier = 5),
                PaymentField.AdditionalData(tier = 47),
            )
    }
}
