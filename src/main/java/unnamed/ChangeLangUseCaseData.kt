/*
 * Carries the language code for a language change.
 */
package unnamed

data class ChangeLangUseCaseData(val languageCode: String)
