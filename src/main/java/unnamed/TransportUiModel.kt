package unnamed

/**
 * List item model for a transport entry. Each instance takes a key from ComposeUtils.newKey when
 * it is constructed. Equality and hashing cover that key plus all five constructor values, so two
 * separately built instances count as equal only if their keys also match.
 */
class TransportUiModel(
    val isActive: Boolean,
    val isDisabled: Boolean?,
    val type: String?,
    val isRequire: Boolean?,
    val botUsername: String?
) : ListItem {

    /**
     * Assigned once per instance. key() returns this same value.
     */
    override val composeKey = ComposeUtils.newKey()

    fun key(): String = composeKey

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransportUiModel) return false
        if (composeKey != other.composeKey) return false
        if (isActive != other.isActive) return false
        if (isDisabled != other.isDisabled) return false
        if (type != other.type) return false
        if (isRequire != other.isRequire) return false
        if (botUsername != other.botUsername) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier chain. A null nullable field contributes 0, so a null and a
     * field whose hash is 0 hash alike but still differ under equals.
     */
    override fun hashCode(): Int {
        var result = composeKey.hashCode()
        result = result * 31 + isActive.hashCode()
        result = result * 31 + (isDisabled?.hashCode() ?: 0)
        result = result * 31 + (type?.hashCode() ?: 0)
        result = result * 31 + (isRequire?.hashCode() ?: 0)
        result = result * 31 + (botUsername?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TransportUiModel(composeKey=$composeKey, isActive=$isActive, isDisabled=$isDisabled, type=$type, isRequire=$isRequire, botUsername=$botUsername)"

}
