/*
 * Holds notification settings, with equality and hashing built from `bot` and `categories`, so two
 * instances with equal fields compare equal and hash alike.
 */
package unnamed

class SettingsNotificationModel(
    val bot: SettingsNotificationBotModel,
    val categories: List<SettingsNotificationCategoryModel>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsNotificationModel) return false

        if (bot != other.bot) return false
        if (categories != other.categories) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bot.hashCode()
        // Null `categories` contribute 0, which the multiplier of 31 mixes with the hash of `bot`.
        result = 31 * result + (categories?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The output reads `SettingsNotificationModel(bot=..., categories=...)`, with the closing
        // parenthesis appended after the categories.
        return StringBuilderUtils.finish(
            ")",
            StringBuilder("SettingsNotificationModel(bot=").append(bot)
                .append(", categories="),
            categories
        )
    }
}
