/*
 * Immutable state of a domain confirmation flow, kept in one data class so each update is a copy.
 * It starts with isLoading true and every other flag false or null. It nests separate tgBotState
 * and web sub-states.
 */
package unnamed

data class DomainConfirmState(
    val uuid: String? = null,
    val type: DomainConfirmType? = null,
    val lastVerification: LastVerificationModel? = null,

    val selectedConfirmKey: ContentType? = null,

    val tgBotState: TgBotState = TgBotState(),
    val webConfirmState: WebConfirmState = WebConfirmState(),
    val isDomainCheckSuccess: Boolean? = null,
    val isDomainCheckLoading: Boolean = false,
    val isLoading: Boolean = true,
    val isDomainConfirmLoading: Boolean = false,
) {
    /**
     * Hand-written toString labels the output State rather than the class name and lists every
     * property in declaration order.
     */
    override fun toString(): String =
        "State(uuid=$uuid, type=$type, lastVerification=$lastVerification, selectedConfirmKey=$selectedConfirmKey" +
            ", tgBotState=$tgBotState, webConfirmState=$webConfirmState, isDomainCheckSuccess=$isDomainCheckSuccess" +
            ", isDomainCheckLoading=$isDomainCheckLoading, isLoading=$isLoading" +
            ", isDomainConfirmLoading=$isDomainConfirmLoading)"
}
