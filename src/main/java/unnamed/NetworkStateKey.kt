/*
 * Wraps an sT2 so it can serve as a key compared field by field. equals checks a, c, d, e and g by
 * value, b through its c method, f through QT2.g, h and i by identity, and j only through R30.i
 * and R30.h. hashCode folds the matching parts together with multiplier 31.
 */
package unnamed

class NetworkStateKey(val state: sT2) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkStateKey) return false
        val own = this.state
        val theirs = other.state
        if (own.a != other.state.a) return false
        if (!own.b.c(theirs.b)) return false
        if (own.c != theirs.c) return false
        if (own.d != theirs.d) return false
        if (own.e != theirs.e) return false
        if (!QT2.g(own.f, theirs.f)) return false
        if (own.g != theirs.g) return false
        // h and i must be the very same instances; equal-looking copies make two keys differ.
        if (own.h !== theirs.h) return false
        if (own.i !== theirs.i) return false
        val j = own.j
        // Two j values with the same R30.i and R30.h results count as equal, and hashCode also
        // uses only those two ints.
        if (R30.i(j) != R30.i(theirs.j)) return false
        if (R30.h(j) != R30.h(theirs.j)) return false
        return true
    }

    override fun hashCode(): Int {
        val input = this.state
        var result = input.a.hashCode() * 31
        val style = input.b
        val span = style.a
        // b is hashed from its span fields, style.b and style.c rather than from one hashCode
        // call.
        var h = span.b.hashCode() * 31
        h = (h + (span.c?.a ?: 0)) * 31
        h = (h + (span.d?.a?.hashCode() ?: 0)) * 31
        h = (h + (span.e?.a?.hashCode() ?: 0)) * 31
        h = (h + (span.f?.hashCode() ?: 0)) * 31
        h = (h + (span.g?.hashCode() ?: 0)) * 31
        h = HashCombinerLong.combine(span.h, h, 31)
        h = (h + (span.i?.a?.hashCode() ?: 0)) * 31
        h = (h + (span.j?.hashCode() ?: 0)) * 31
        h = (h + (span.k?.let { it.a.hashCode() } ?: 0)) * 31
        h = HashCombinerLong.combine(span.l, h, 31)
        h = (h + (span.o?.hashCode() ?: 0)) * 31
        h = (style.b.hashCode() + h) * 31
        // The hash of a, computed first, joins the chain here. After that, result is reused for
        // the remaining fields.
        h = (h + (style.c?.hashCode() ?: 0) + result) * 31
        val g = HashCombinerBool.combine((HashCombinerFloat.combine(input.c, h, 31) + input.d) * 31, 31, input.e)
        val a4 = HashCombinerRef.combine(input.f, g, 31)
        result = (input.g.hashCode() + a4) * 31
        result = (input.h.hashCode() + result) * 31
        result = (input.i.hashCode() + result) * 31
        val j = input.j
        result = (Integer.hashCode(R30.i(j)) + result) * 31
        return Integer.hashCode(R30.h(j)) + result
    }
}
