/*
 * Captures the device's UTC offset in minutes and a language-country tag in initialize. The
 * getters call checkInitialized before returning these fields.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleCountryTask extends TaskBase {
    public long offsetMinutes;
    public String localeTag;

    @Override
    public final boolean initialize() {
        Calendar calendar = Calendar.getInstance();
        // Zone offset plus daylight saving offset, converted to minutes.
        this.offsetMinutes = TimeUnit.MINUTES.convert(calendar.get(15) + calendar.get(16), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Both parts are lowercased with the English locale so locale-specific case rules do not
        // apply. For example, en_US becomes "en-us", and a locale without a country gives "en-".
        this.localeTag = locale.getLanguage().toLowerCase(Locale.ENGLISH) + "-" + locale.getCountry().toLowerCase(Locale.ENGLISH);
        return false;
    }

    public LocaleCountryTask(TaskOwner taskOwner) {
        super(taskOwner);
    }

    public final long getOffsetMinutes() {
        checkInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }
}
