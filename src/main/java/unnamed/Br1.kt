/*
 * Wraps one regex match together with its input. Group values are built once and cached in d, b()
 * gives the match range, and c() searches for the following match in the same input.
 */
package unnamed

import java.util.regex.Matcher

class Br1(@JvmField val a: Matcher, @JvmField val b: String) : Ar1 {
    @JvmField
    var d: List<String>? = null

    @JvmField
    val c: Cr1 = Cr1(this)

    override fun a(): List<String> {
        var groupValues = d
        if (groupValues == null) {
            // The list has groupCount() + 1 entries, with group 0 being the whole match, and a
            // group that took no part reads as an empty string.
            groupValues = object : q0<String>() {
                override fun get(index: Int): String {
                    val group = this@Br1.a.group(index)
                    return group ?: ""
                }

                override fun i(): Int = this@Br1.a.groupCount() + 1
            }
            d = groupValues
        }
        return groupValues
    }

    override fun b(): l31 {
        val matcher = a
        return Ta2.s(matcher.start(), matcher.end())
    }

    fun c(): Br1? {
        val matcher = a
        // An empty match moves on by one character
        val nextIndex = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        val input = b
        return if (nextIndex <= input.length) pV2.a(matcher.pattern().matcher(input), nextIndex, input) else null
    }

    override fun getValue(): String = a.group()
}
