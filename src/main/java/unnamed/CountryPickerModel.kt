package unnamed

import android.content.Context
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.murgupluoglu.flagkit.FlagKit
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The phone form's country picker: every region the phone number library knows, named in the
 * device's language with its flag, sorted by name and narrowed by the search text; and the dial
 * code of a picked country.
 */
class CountryPickerModel(private val context: Context) {
    private val phoneNumbers: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    private val mutableState = MutableStateFlow(AuthConfig())
    private var selectedCode: String? = null
    val state: StateFlow<AuthConfig> = mutableState.asStateFlow()

    /** All countries, built once on first use. */
    private val all: List<CountryItem> by lazy {
        val language = Locale.getDefault()
        phoneNumbers.supportedRegions.map { code ->
            CountryItem(
                code = code,
                name = Locale("", code).getDisplayCountry(language),
                iconResId = FlagKit.getResId(context, code).takeIf { it != 0 },
            )
        }.sortedBy { it.name }
    }

    /** Fills the list; the current search text applies. */
    fun load() = mutableState.update { it.copy(countries = filter(it.search), isLoading = false) }

    /** A country matches when its name or code contains the text, case aside; blank text matches all. */
    fun search(query: String) = mutableState.update { it.copy(search = query, countries = filter(query)) }

    /** The dial code of [country], such as "+1"; marks it picked in the list. */
    fun select(country: CountryItem): String {
        selectedCode = country.code
        mutableState.update { config -> config.copy(countries = config.countries.map { it.copy(isSelected = it.code == country.code) }) }
        return "+" + phoneNumbers.getCountryCodeForRegion(country.code)
    }

    private fun filter(query: String): List<CountryItem> {
        val text = query.trim()
        return all.filter { text.isEmpty() || it.name.contains(text, ignoreCase = true) || it.code.contains(text, ignoreCase = true) }
            .map { it.copy(isSelected = it.code == selectedCode) }
    }
}
