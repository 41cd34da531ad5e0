/*
 * Immutable form state with merchant id, payment method, loading flag and fields, which default to
 * the chosen payment method's rules. fieldValues flattens the non-null values of every field into
 * one insertion-ordered map keyed by field name.
 */
package unnamed

data class FormState(
    val merchantUuid: String? = null,
    val paymentMethod: PaymentMethod = PaymentMethod.StaticWallet(enabledByDefault = false),
    val isLoading: Boolean = false,
    val fields: List<PaymentField> = paymentMethod.rules,
) {
    fun fieldValues(): LinkedHashMap<FieldName, String> {
        val map = LinkedHashMap<FieldName, String>()
        for (input in fields) {
            for (entry in input.fields().entries) {
                val value = entry.value
                if (value != null) {
                    // A key already present is combined with the new value by InputValueMerger
                    // rather than overwritten.
                    map.merge(entry.key, value, InputValueMerger())
                }
            }
        }
        return map
    }

    override fun toString(): String =
        "State(merchantUuid=$merchantUuid, paymentMethod=$paymentMethod, isLoading=$isLoading, fields=$fields)"
}
