package unnamed

import com.belvirel.bundle.R
import java.util.Locale

// The language rows of the language lists (LanguageUiModel): the app's languages and the codes the
// server offers for notifications. key is the code the server takes (the tag's language part).

/** The languages the app can be shown in, as the display-language list starts. */
val supportedLanguages: List<LanguageUiModel> = Language.entries.map { it.toLanguageItem() }

fun Language.toLanguageItem(): LanguageUiModel {
    val locale = Locale.forLanguageTag(code)
    val key = code.substringBefore('-')
    return LanguageUiModel(
        imageRes = R.drawable.ic_globe,
        key = key,
        name = LanguageFormatter.format(this),
        title = locale.getDisplayLanguage(Locale.ENGLISH),
        composeKey = key,
    )
}

/** Each offered code as a row: a language of the app when it is one, else the code's own name. */
fun List<String>.toLanguageItems(): List<LanguageUiModel> = map { code ->
    Language.entries.firstOrNull { it.code == code || it.code.substringBefore('-') == code }?.toLanguageItem()
        ?: Locale.forLanguageTag(code).let { locale ->
            LanguageUiModel(R.drawable.ic_globe, code, locale.getDisplayName(locale), locale.getDisplayName(Locale.ENGLISH), code)
        }
}
