/*
 * Reformats typed phone input for one region. The input's digits are kept, capped at a per-region
 * length, and fed one character at a time into a reused Yo instance, after a '+' and the region's
 * calling code. The last value that instance returns becomes the result. Its fields are reset
 * before each feed so earlier input leaves no trace. The leading '+' and calling code are then
 * stripped, and the remaining text is returned in R23 with a FormattedNumberMapping of the same
 * text.
 */
package unnamed

/**
 * The region code passed in decides the calling code, the digit cap and the Yo instance, and is
 * the only value used for equality.
 */
internal class RegionalPhoneFormatter(private val regionCode: String) : Cf3 {
    /**
     * The table is held once and shared by every instance.
     */
    companion object {
        // Region code (ISO 3166-1 alpha-2) to national number length
        private val regionRegex: Map<String, Int> = mapOf(
            // A
            "AC" to 7, "AD" to 6, "AE" to 9, "AF" to 9, "AG" to 7, "AI" to 7, "AL" to 9, "AM" to 8,
            "AO" to 9, "AR" to 10, "AS" to 10, "AT" to 11, "AU" to 9, "AW" to 7, "AX" to 10, "AZ" to 9,

            // B
            "BA" to 8, "BB" to 7, "BD" to 10, "BE" to 9, "BF" to 8, "BG" to 9, "BH" to 8, "BI" to 8,
            "BJ" to 8, "BL" to 6, "BM" to 7, "BN" to 7, "BO" to 8, "BQ" to 7, "BR" to 11, "BS" to 7,
            "BT" to 8, "BW" to 7, "BY" to 9, "BZ" to 7,

            // C
            "CA" to 10, "CC" to 8, "CD" to 9, "CF" to 8, "CG" to 9, "CH" to 9, "CI" to 8, "CK" to 6,
            "CL" to 9, "CM" to 9, "CN" to 11, "CO" to 10, "CR" to 8, "CU" to 8, "CV" to 7, "CW" to 7,
            "CX" to 8, "CY" to 8, "CZ" to 9,

            // D
            "DE" to 11, "DJ" to 8, "DK" to 8, "DM" to 7, "DO" to 10, "DZ" to 9,

            // E
            "EC" to 9, "EE" to 7, "EG" to 10, "EH" to 9, "ER" to 7, "ES" to 9, "ET" to 9,

            // F
            "FI" to 10, "FJ" to 7, "FK" to 6, "FM" to 7, "FO" to 6, "FR" to 9,

            // G
            "GA" to 8, "GB" to 11, "GD" to 7, "GE" to 9, "GF" to 9, "GG" to 6, "GH" to 9, "GI" to 8,
            "GL" to 6, "GM" to 7, "GN" to 8, "GP" to 9, "GQ" to 9, "GR" to 10, "GT" to 8, "GU" to 10,
            "GW" to 7, "GY" to 7,

            // H
            "HK" to 8, "HN" to 8, "HR" to 9, "HT" to 8, "HU" to 9,

            // I
            "ID" to 10, "IE" to 9, "IL" to 9, "IM" to 7, "IN" to 10, "IO" to 7, "IQ" to 9, "IR" to 10, "IS" to 7, "IT" to 10,

            // J
            "JE" to 6, "JM" to 7, "JO" to 9, "JP" to 11,

            // K
            "KE" to 9, "KG" to 9, "KH" to 9, "KI" to 7, "KM" to 7, "KN" to 7, "KP" to 10, "KR" to 10, "KW" to 8, "KY" to 7, "KZ" to 10,

            // L
            "LA" to 8, "LB" to 8, "LC" to 7, "LI" to 7, "LK" to 9, "LR" to 7, "LS" to 7, "LT" to 8, "LU" to 9, "LV" to 8, "LY" to 9,

            // M
            "MA" to 9, "MC" to 6, "MD" to 8, "ME" to 8, "MF" to 6, "MG" to 9, "MH" to 7, "MK" to 8, "ML" to 8, "MM" to 8, "MN" to 8, "MO" to 8, "MP" to 10, "MQ" to 9, "MR" to 8, "MS" to 7, "MT" to 8, "MU" to 8, "MV" to 7, "MW" to 7, "MX" to 10, "MY" to 9, "MZ" to 9,

            // N
            "NA" to 9, "NC" to 7, "NE" to 8, "NF" to 6, "NG" to 10, "NI" to 8, "NL" to 9, "NO" to 8, "NP" to 10, "NR" to 7, "NU" to 6, "NZ" to 9,

            // O
            "OM" to 8,

            // P
            "PA" to 8, "PE" to 9, "PF" to 6, "PG" to 8, "PH" to 10, "PK" to 10, "PL" to 9, "PM" to 6, "PR" to 10, "PS" to 9, "PT" to 9, "PW" to 7, "PY" to 9,

            // Q
            "QA" to 8,

            // R
            "RE" to 9, "RO" to 10, "RS" to 9, "RU" to 10, "RW" to 9,

            // S
            "SA" to 9, "SB" to 7, "SC" to 7, "SD" to 9, "SE" to 9, "SG" to 8, "SH" to 7, "SI" to 9, "SJ" to 8, "SK" to 9, "SL" to 8, "SM" to 6, "SN" to 9, "SO" to 8, "SR" to 7, "SS" to 9, "ST" to 7, "SV" to 8, "SX" to 7, "SY" to 9, "SZ" to 8,

            // T
            "TA" to 6, "TC" to 7, "TD" to 8, "TG" to 8, "TH" to 9, "TJ" to 9, "TK" to 6, "TL" to 7, "TM" to 8, "TN" to 8, "TO" to 7, "TR" to 10, "TT" to 7, "TV" to 7, "TW" to 9, "TZ" to 9,

            // U
            "UA" to 9, "UG" to 9, "US" to 10, "UY" to 8, "UZ" to 9,

            // V
            "VA" to 6, "VC" to 7, "VE" to 10, "VG" to 7, "VI" to 10, "VN" to 10, "VU" to 7,

            // W
            "WF" to 6, "WS" to 7,

            // X
            "XK" to 9,

            // Y
            "YE" to 9, "YT" to 6,

            // Z
            "ZA" to 9, "ZM" to 9, "ZW" to 9,
        )
    }

    /**
     * The characters of this string are fed after '+' on each call, and the same "+" plus this
     * string is stripped from the output afterwards.
     */
    private val callingCode: String = t02.f().e(regionCode).a_4.toString()
    /**
     * Regions missing from the table get Int.MAX_VALUE, so their digits are never cut.
     */
    private val maxLength: Int = regionRegex.getOrDefault(regionCode, Int.MAX_VALUE)
    /**
     * One instance is kept per formatter and reused across calls, which is why each call resets
     * its fields first.
     */
    private val formatter = Yo(regionCode)

    override fun a(input: fj): R23 {
        val rawText = input.a
        // Empty or whitespace-only input becomes null and skips formatting, so it only goes
        // through the prefix strip and trim below.
        val text = rawText.ifBlank { null }
        val callingCode = this.callingCode

        val formattedText = if (text != null) {
            val newText = StringBuilder()
            // Only digits survive, so separators such as spaces, dashes or a typed '+' are
            // dropped. isDigit also accepts non-ASCII Unicode digits.
            for (char in text) {
                if (char.isDigit()) {
                    newText.append(char)
                }
            }
            // reset the as-you-type formatter before feeding the number in
            formatter.c.setLength(0)
            // Without this reset, buffers and flags left from the previous call would carry into
            // the new input.
            formatter.d.setLength(0)
            formatter.a.setLength(0)
            formatter.m = 0
            formatter.b = ""
            formatter.n.setLength(0)
            formatter.p = ""
            formatter.q.setLength(0)
            formatter.e = true
            formatter.f = false
            formatter.g = false
            formatter.h = false
            formatter.r.clear()
            formatter.o = false
            // formatter.l is rebuilt only when it differs from formatter.k, using the util chain
            // on formatter.j, and falls back to Yo.t when that chain returns null.
            if (formatter.l != formatter.k) {
                val defaultRegion = formatter.j
                val util = formatter.i
                val metadata = util.h(util.j(util.d(defaultRegion)))
                formatter.l = metadata ?: Yo.t
            }
            // try to be helpful and format the number as-you-type if possible
            var result: String? = formatter.g('+')
            for (char in callingCode) {
                result = formatter.g(char)
            }
            // For example, with "US" mapped to 10, typing 12 digits feeds only the first 10.
            for (char in newText.toString().take(maxLength)) {
                result = formatter.g(char)
            }
            // When no value came back from the feeding, the untouched raw text is used instead.
            result ?: rawText
        } else {
            rawText
        }

        // For example, with calling code "1", output "+1 650-555" loses "+1" and becomes "650-555"
        // after trimming. Output that does not start with exactly this prefix is left whole.
        val fixedText = formattedText
            .removePrefix("+$callingCode") // no noise if they enter a calling code
            .trim()
            .toString()

        val trimmedText = fixedText

        // The same text goes into both parts of the result.
        return R23(
            fj(trimmedText),
            FormattedNumberMapping(trimmedText),
        )
    }

    /**
     * Equality compares only the region code, so two instances for the same region count as equal
     * whatever their internal formatter state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionalPhoneFormatter) return false
        return regionCode == other.regionCode
    }

    /**
     * The hash comes from the region code alone, which keeps it consistent with equals.
     */
    override fun hashCode() = regionCode.hashCode()
}
