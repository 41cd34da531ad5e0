package unnamed

import kotlin.time.Duration.Companion.seconds

object PayoutConstants {

    val timeoutMillis = 10.seconds

    /**
     * setOf keeps one entry per code, so the repeated codes below add nothing.
     */
    val countryCodesShort = setOf(
        "KG", // Kyrgyzstan
        "AZ", // Azerbaijan
        "UZ", // Uzbekistan
        "ID", // Indonesia
        "MM", // Myanmar
        "PK", // Pakistan
        "LK", // Sri Lanka
        "MA", // Morocco
        "PH", // Philippines
        "NG", // Nigeria
        "KZ", // Kazakhstan
        "BD", // Bangladesh
        "GE", // Georgia
        "AM", // Armenia
        "AF", // Afghanistan
        "MY", // Malaysia
        "BG", // Bulgaria
        "BD", // Bangladesh (duplicate)
        "PK", // Pakistan (duplicate)
        "PH", // Philippines (duplicate)
        "ID", // Indonesia (duplicate)
        "MX", // Mexico
        "UA", // Ukraine
        "TN", // Tunisia
    )

    /**
     * The full set is the short set plus RU, so any change to the short set carries over here.
     */
    val countryCodesFull = countryCodesShort + "RU" // Russia
}
