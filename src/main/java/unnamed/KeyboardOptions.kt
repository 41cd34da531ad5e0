/*
 * Holds keyboard settings in which sentinel values (Za1(-1), bb1(0), n01(-1) and nulls) mark a
 * setting as not chosen, and a() turns them into concrete values in a t01. Equality compares all
 * six properties one by one, and hashCode folds them in with the usual 31 multiplier.
 */
package unnamed

class KeyboardOptions(
    val capitalization: Za1,
    val autoCorrectEnabled: Boolean?,
    val keyboardType: bb1,
    val imeAction: n01,
    val showKeyboardOnFocus: Boolean?,
    val hintLocales: vm1?,
) {
    /**
     * Callers of this constructor cannot set capitalization, showKeyboardOnFocus or hintLocales,
     * so those stay at Za1(-1), null and null.
     */
    constructor(
        autoCorrectEnabled: Boolean? = null,
        keyboardType: bb1 = bb1(0),
        imeAction: n01 = n01(-1),
    ) : this(Za1(-1), autoCorrectEnabled, keyboardType, imeAction, null, null)

    /**
     * Builds the options with every unspecified value replaced by its default.
     */
    fun a(singleLine: Boolean): t01 {
        return t01(
            singleLine,
            capitalization.takeUnless { it == Za1(-1) } ?: Za1(0),
            autoCorrectEnabled ?: true,
            keyboardType.takeUnless { it == bb1(0) } ?: bb1(1),
            imeAction.takeUnless { it == n01(-1) } ?: n01(1),
            hintLocales ?: vm1.c
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptions) return false
        if (capitalization != other.capitalization) return false
        if (autoCorrectEnabled != other.autoCorrectEnabled) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        if (showKeyboardOnFocus != other.showKeyboardOnFocus) return false
        if (hintLocales != other.hintLocales) return false
        return true
    }

    override fun hashCode(): Int {
        var result = capitalization.hashCode()
        result = 31 * result + (autoCorrectEnabled?.hashCode() ?: 0)
        result = 31 * result + keyboardType.hashCode()
        result = 31 * result + imeAction.hashCode()
        // the platform options are always null and contribute 0
        result = 31 * result
        result = 31 * result + (showKeyboardOnFocus?.hashCode() ?: 0)
        result = 31 * result + (hintLocales?.a?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "KeyboardOptions(capitalization=$capitalization, autoCorrectEnabled=$autoCorrectEnabled, " +
            "keyboardType=$keyboardType, imeAction=$imeAction, " +
            "platformImeOptions=nullshowKeyboardOnFocus=$showKeyboardOnFocus, hintLocales=$hintLocales)"
    }

    companion object {
        /**
         * g is the all-sentinel instance built by the secondary constructor's defaults, so a() on
         * it gives every fallback value.
         */
        @JvmField
        val g = KeyboardOptions()
    }
}
