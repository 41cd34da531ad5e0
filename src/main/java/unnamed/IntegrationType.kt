package unnamed

import com.belvirel.bundle.R

/**
 * Where a merchant's project takes payments: a website or a Telegram bot. [type] is the
 * project_type the create request sends; the label names the radio item and the placeholder shows
 * in the empty URL field.
 */
enum class IntegrationType(val type: String, val labelResId: Int, val placeholderResId: Int) {
    WEB("web", R.string.components_settings_create_project_website, R.string.components_settings_create_project_website_placeholder),
    TELEGRAM_BOT("telegram_bot", R.string.components_settings_create_project_telegram_bot, R.string.components_settings_create_project_telegram_bot_placeholder),
}
