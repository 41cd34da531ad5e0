package unnamed

data class WalletPaymentUiModel(
    val value: WalletPayment,
) : KeyedItem {
    /**
     * Fixed at construction from the payment id.
     */
    override val key: String = value.id.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletPaymentUiModel) return false
        if (value != other.value) return false
        if (key != other.key) return false
        return true
    }

    /**
     * Combines value and key, which matches the fields compared in equals.
     */
    override fun hashCode(): Int = value.hashCode() * 31 + key.hashCode()

    override fun toString(): String = "WalletPaymentUiModel(value=$value, key=$key)"
}
