package unnamed

data class FormState(
    val merchantUuid: String? = null,
    val type: PaymentByLinkType = PaymentByLinkType.StaticWallet(isPrivate = false),
    val isLoading: Boolean = false,
    val inputs: List<PaymentByLinkInput> = type.rules,
) {
    /**
     * Collects field values from all inputs in order and skips null values. A repeated key is
     * combined by InputValueMerger.
     */
    fun mergedValues(): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        for (input in inputs) {
            for (entry in input.fieldValues().entries) {
                val value = entry.value as String?
                if (value != null) {
                    map.merge(entry.key, value, InputValueMerger())
                }
            }
        }
        return map
    }

    /**
     * The printed label reads State, not FormState.
     */
    override fun toString(): String =
        "State(merchantUuid=$merchantUuid, type=$type, isLoading=$isLoading, inputs=$inputs)"
}
