/*
 * Holds the project-creation form's inputs and derives from them whether the form can be
 * submitted, with URL checks that depend on the chosen integration type.
 */
package unnamed

import android.util.Patterns

data class ProjectCreationState(
    val projectName: String = "",
    val projectUrl: String = "",
    val uuid: String? = null,
    val integrationType: IntegrationType = IntegrationType.WEB,
    val isLoading: Boolean = false,
) {
    /**
     * Computed once at construction, so 20 characters pass and 21 fail; like isValid, it is left
     * out of toString.
     */
    val isNameTooLong: Boolean = projectName.length > 20

    val isValid: Boolean
        get() = validateUrl() == null &&
            projectName.isNotBlank() &&
            projectUrl.isNotBlank() &&
            uuid != null &&
            !isLoading &&
            !isNameTooLong

    /**
     * Returns null when the URL is empty or passes; an empty URL still fails isValid through the
     * blank check.
     */
    fun validateUrl(): UrlValidationResult? {
        if (projectUrl.isEmpty()) return null

        val generalUrlPattern = Patterns.WEB_URL.matcher(projectUrl).matches()
        val httpUrl = projectUrl.matches("(?i)^https?://.*".toRegex())

        // Only web integrations require a full http(s) URL
        if ((!generalUrlPattern || !httpUrl) && integrationType == IntegrationType.WEB) {
            return UrlValidationResult.URL_NOT_MATCHING_PATTERN
        }

        // Accepts a full t.me link, a bare t.me/ or an @ prefix, then a letter, 1 to 28 letters,
        // digits or underscores, and bot; so @mybot matches while @bot does not.
        val telegramBotUrlPattern = "^(https?://(www\\.)?t\\.me/|t\\.me/|@)[a-z][a-z0-9_]{1,28}bot$".toRegex(RegexOption.IGNORE_CASE)
        val isTelegramUrl = projectUrl.lowercase().matches(telegramBotUrlPattern)

        return when (integrationType) {
            // A web URL reaching here already has an http(s) scheme, so only full t.me bot links
            // are turned away as Telegram.
            IntegrationType.WEB -> if (isTelegramUrl) UrlValidationResult.ENTER_NOT_TELEGRAM_URL else null
            IntegrationType.TELEGRAM_BOT -> if (!isTelegramUrl) UrlValidationResult.ENTER_TELEGRAM_URL else null
        }
    }

    override fun toString(): String =
        "State(projectName=$projectName, projectUrl=$projectUrl, uuid=$uuid, " +
            "integrationType=$integrationType, isLoading=$isLoading)"
}
