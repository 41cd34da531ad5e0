package unnamed

/**
 * The user's identity verification status as the settings give it (`kyc_status`). [key] is the
 * server's string; the KYC headers pick their texts from the status it parses to.
 */
enum class KycStatus(val key: String) {
    APPROVED("approved"),
    IN_PROGRESS("in_progress"),
    REJECTED("rejected"),
    EXPIRED("expired"),
    NOT_PASSED("not_passed");

    companion object {
        /** The status whose key is [value], or null for an unknown one. */
        fun fromValue(value: String?): KycStatus? = entries.firstOrNull { it.key == value }

        fun parse(value: String?): KycStatus? = fromValue(value)
    }
}
