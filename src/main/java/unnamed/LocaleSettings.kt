package unnamed

import java.util.Locale

/**
 * Holds the headers and the locale used for localization
 */
public class LocaleSettings(val mode: Int) : LocalizationSettings {

    @Volatile
    var headers: Map<String, String> = emptyMap()

    @Volatile
    var locale: Locale = Locale.getDefault()

    override fun applyHeaders(headers: Map<String, String>) {
        this.headers = headers
    }

    /**
     * If set null, the default locale is used, which is determined by the system configuration.
     */
    override fun applyLocale(locale: Locale?) {
        // The default is read at call time, so a later change to the system locale does not update
        // it.
        this.locale = locale ?: Locale.getDefault()
    }

    public companion object {

        /**
         * This is a shared instance, built with mode 0.
         */
        @JvmField
        public val DEFAULT: LocaleSettings = LocaleSettings(0)
    }
}
