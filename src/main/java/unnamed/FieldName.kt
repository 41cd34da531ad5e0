package unnamed

/**
 * The request fields a payment-by-link form sends; each PaymentField maps its value to one of these.
 */
enum class FieldName {
    AMOUNT,
    IS_SUBTRACT,
    CURRENCY,
    TO_CURRENCY,
    NETWORK,
    ORDER_ID,
    LIFETIME,
    NAME,
    PERIOD,
    DISCOUNT_DAYS,
    DISCOUNT_AMOUNT,
    URL_CALLBACK,
    ADDITIONAL_DATA,
}
