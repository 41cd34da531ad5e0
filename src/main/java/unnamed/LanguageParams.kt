/*
 * Wraps an optional Language; toString prints the type as Params, not LanguageParams.
 */
package unnamed

data class LanguageParams(
    val language: Language?,
) {
    override fun toString(): String = "Params(language=$language)"
}
