/*
 * Immutable settings state holding a loading flag and two language entries, each with its own
 * default.
 */
package unnamed

import com.belvirel.bundle.R

data class SettingsState(
  val isLoading: Boolean = false,
  val appLanguage: LanguageItem = LanguageItem(),
  val notificationLanguage: LanguageItem = LanguageItem(
    title = StringValues.resource(R.string.settings_timezone_notification_language),
    iconResId = R.drawable.ic_notification_language
  ),
) {
  /**
   * Built once per instance in app-then-notification order; copy builds a fresh list from the new
   * entries.
   */
  val languages = listOf(appLanguage, notificationLanguage)

  override fun toString(): String =
    "State(isLoading=$isLoading, appLanguage=$appLanguage, notificationLanguage=$notificationLanguage)"
}
