package unnamed

import com.belvirel.bundle.R

/** The merchant settings hub's tabs, in page order; [title] is the tab's string resource. */
enum class MerchantSettingsTab(val title: Int) {
    GENERAL_SETTINGS(R.string.header_settings),
    BRAND_SETTINGS(R.string.branding),
}
