package unnamed

/**
 * The review state of a merchant project as the server sends it in `project_status`
 * ("active", "inactive", "blocked", "reject"). Only an ACTIVE project opens its settings.
 */
enum class ProjectStatus {
    ACTIVE,
    INACTIVE,
    BLOCKED,
    REJECT;

    companion object {
        /** The status named by [value] in any case, or null for a missing or unknown one. */
        fun fromValue(value: String?): ProjectStatus? =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
