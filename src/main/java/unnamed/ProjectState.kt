package unnamed

data class ProjectState(
    val projectUrl: String? = null,
    val paymentApiKey: String? = null,
    val payoutApiKeyMask: String? = null,
    val paymentApiKeyMask: String? = null,
    val projectName: String? = null,
    val merchantId: String? = null
) {
    /**
     * Prints under the name State rather than ProjectState; the payment API key appears as its mask, other fields as stored.
     */
    override fun toString(): String =
        "State(projectUrl=$projectUrl, paymentApiKey=$paymentApiKeyMask, payoutApiKeyMask=$payoutApiKeyMask, " +
            "paymentApiKeyMask=$paymentApiKeyMask, projectName=$projectName, merchantId=$merchantId)"
}
