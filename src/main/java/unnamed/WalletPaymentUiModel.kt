package unnamed

/** The refund form's name for the payment it refunds. */
typealias RefundDetails = WalletPaymentUiModel

data class WalletPaymentUiModel(
    val model: WalletPaymentModel,
) : KeyedItem {
    /**
     * Fixed at construction from the payment id.
     */
    override val key: String = model.uuid.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletPaymentUiModel) return false
        if (model != other.model) return false
        if (key != other.key) return false
        return true
    }

    /**
     * Combines model and key, which matches the fields compared in equals.
     */
    override fun hashCode(): Int = model.hashCode() * 31 + key.hashCode()

    override fun toString(): String = "WalletPaymentUiModel(model=$model, key=$key)"
}
