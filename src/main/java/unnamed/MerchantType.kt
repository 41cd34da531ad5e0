package unnamed

/**
 * The kind of a merchant project, as the server names it in the general settings (MerchantResult's
 * type).
 */
@JvmInline
value class MerchantType(val value: String)
