/*
 * Maps each ClientSource ordinal to a case number: WEBSITE gets 1, TG_BOT gets 2, and any other
 * constant keeps the default 0.
 */
package unnamed

object SwitchMapHolder {
    // Maps each ClientSource ordinal to its switch case.
    @JvmField
    val clientSourceCases : IntArray

    init {
        val cases = IntArray(ClientSource.values().size)
        try {
            cases[ClientSource.WEBSITE.ordinal] = 1
        } catch (e : NoSuchFieldError) {
        }
        try {
            cases[ClientSource.TG_BOT.ordinal] = 2
        } catch (e : NoSuchFieldError) {
        }
        clientSourceCases = cases
    }
}
