/*
 * Describes three payment methods, each listing the request field names it needs and the form
 * fields it shows. Both lists are built anew on every property read, and each form list starts
 * with a Type field that points back at the method itself.
 */
package unnamed

/**
 * Each method gives the request fields it needs and the form fields (rules) it shows.
 */
sealed interface PaymentMethod {
    val fields: List<FieldName>
    val rules: List<PaymentField>

    data class StaticWallet(
        val enabledByDefault: Boolean = true,
    ) : PaymentMethod {
        override val fields: List<FieldName>
            get() = listOf(
                FieldName.NETWORK,
                FieldName.CURRENCY,
            )

        // OrderId and PaymentCurrency follow enabledByDefault, which defaults to true, and the
        // currency field is marked as a static-wallet one.
        override val rules: List<PaymentField>
            get() = listOf(
                PaymentField.Type(type = this),
                PaymentField.OrderId(enabled = enabledByDefault),
                PaymentField.PaymentCurrency(isStaticWallet = true, enabled = enabledByDefault),
                PaymentField.Network(),
            )
    }

    /**
     * OrderId starts disabled here.
     */
    data object Invoice : PaymentMethod {
        override val fields: List<FieldName>
            get() = listOf(
                FieldName.AMOUNT,
                FieldName.IS_SUBTRACT,
                FieldName.CURRENCY,
            )

        /**
         * PaymentCurrency is also passed enabled = false, and only this method adds an
         * expiration-time field.
         */
        override val rules: List<PaymentField>
            get() = listOf(
                PaymentField.Type(type = this),
                PaymentField.OrderId(enabled = false),
                PaymentField.AmountToPay(type = PaymentKind.INVOICE),
                PaymentField.PaymentCurrency(isStaticWallet = false, enabled = false),
                PaymentField.Network(),
                PaymentField.ExpirationTimeOfThePayment(),
            )
    }

    data object RecurringPayment : PaymentMethod {
        override val fields: List<FieldName>
            get() = listOf(
                FieldName.AMOUNT,
                FieldName.CURRENCY,
                FieldName.NAME,
            )

        /**
         * Unlike Invoice, this list adds name, period and additional-data fields and passes
         * PaymentKind.RECURRING to AmountToPay; OrderId and PaymentCurrency start disabled.
         */
        override val rules: List<PaymentField>
            get() = listOf(
                PaymentField.Type(type = this),
                PaymentField.OrderId(enabled = false),
                PaymentField.AmountToPay(PaymentKind.RECURRING),
                PaymentField.NameOfPayment(),
                PaymentField.PaymentCurrency(isStaticWallet = false, enabled = false),
                PaymentField.Network(),
                PaymentField.PaymentPeriod(),
                PaymentField.AdditionalData(),
            )
    }
}
