/*
 * UI action carrying an optional transaction id and travel-rule id, compared field by field.
 */
package unnamed

class UnlockTransaction(
    val transactionId: String?,
    val travelRuleId: String?
) : UiAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnlockTransaction) return false
        if (transactionId != other.transactionId) return false
        if (travelRuleId != other.travelRuleId) return false
        return true
    }

    override fun hashCode(): Int {
        // Null ids hash as 0. Order matters: (a, null) hashes to 31 times a's hash, while (null,
        // a) hashes to a's hash alone.
        var result = transactionId?.hashCode() ?: 0
        result = 31 * result + (travelRuleId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UnlockTransaction(transactionId=$transactionId, travelRuleId=$travelRuleId)"
    }
}
