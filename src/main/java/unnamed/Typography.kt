/*
 * Holds thirteen fixed text styles, from h1 down to overline. Each is built by the same
 * q73.a(bU2.a(...), nL0.a) call, and the calls differ only in their third, fourth, sixth and
 * eighth arguments. The class takes no arguments. Its equals, hashCode and toString each cover all
 * thirteen styles in declaration order.
 */
package unnamed

public class Typography {
    /**
     * Every style passes q73.a_4, 0L, null, 0, null, null and 16646009 in the same places, so only
     * the four varying arguments set one style apart from another.
     */
    public val h1: bU2 = q73.a(bU2.a(q73.a_4, 0L, S11.f(96), NL0.e, null, S11.e(-1.5), 0, S11.f(112), null, null, 16646009), nL0.a)
    public val h2: bU2 = q73.a(bU2.a(q73.a_4, 0L, S11.f(60), NL0.e, null, S11.e(-0.5), 0, S11.f(72), null, null, 16646009), nL0.a)
    public val h3: bU2 = q73.a(bU2.a(q73.a_4, 0L, S11.f(48), NL0.f, null, S11.f(0), 0, S11.f(56), null, null, 16646009), nL0.a)
    public val h4: bU2 = q73.a(bU2.a(q73.a_4, 0L, S11.f(34), NL0.f, null, S11.e(0.25), 0, S11.f(36), null, null, 16646009), nL0.a)
    public val h5: bU2 = q73.a(bU2.a(q73.a_4, 0L, S11.f(24), NL0.f, null, S11.f(0), 0, S11.f(24), null, null, 16646009), nL0.a)
    public val h6: bU2 = q73.a(bU2.a(q73.a_4, 0L, S11.f(20), NL0.g, null, S11.e(0.15), 0, S11.f(24), null, null, 16646009), nL0.a)
    public val subtitle1: bU2 = q73.a(bU2.a(q73.a_4, 0L, S11.f(16), NL0.f, null, S11.e(0.15), 0, S11.f(24), null, null, 16646009), nL0.a)
    public val subtitle2: bU2 = q73.a(bU2.a(q73.a_4, 0L, S11.f(14), NL0.g, null, S11.e(0.1), 0, S11.f(24), null, null, 16646009), nL0.a)
    public val body1: bU2 = q73.a(bU2.a(q73.a_4, 0L, S11.f(16), NL0.f, null, S11.e(0.5), 0, S11.f(24), null, null, 16646009), nL0.a)
    public val body2: bU2 = q73.a(bU2.a(q73.a_4, 0L, S11.f(14), NL0.f, null, S11.e(0.25), 0, S11.f(20), null, null, 16646009), nL0.a)
    public val button: bU2 = q73.a(bU2.a(q73.a_4, 0L, S11.f(14), NL0.g, null, S11.e(1.25), 0, S11.f(16), null, null, 16646009), nL0.a)
    public val caption: bU2 = q73.a(bU2.a(q73.a_4, 0L, S11.f(12), NL0.f, null, S11.e(0.4), 0, S11.f(16), null, null, 16646009), nL0.a)
    public val overline: bU2 = q73.a(bU2.a(q73.a_4, 0L, S11.f(10), NL0.f, null, S11.e(1.5), 0, S11.f(16), null, null, 16646009), nL0.a)

    /**
     * Returns true at once for the same instance and false for another type. Otherwise it returns
     * false at the first style that differs under !=.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Typography) {
            return false
        }
        if (h1 != other.h1) {
            return false
        }
        if (h2 != other.h2) {
            return false
        }
        if (h3 != other.h3) {
            return false
        }
        if (h4 != other.h4) {
            return false
        }
        if (h5 != other.h5) {
            return false
        }
        if (h6 != other.h6) {
            return false
        }
        if (subtitle1 != other.subtitle1) {
            return false
        }
        if (subtitle2 != other.subtitle2) {
            return false
        }
        if (body1 != other.body1) {
            return false
        }
        if (body2 != other.body2) {
            return false
        }
        if (button != other.button) {
            return false
        }
        if (caption != other.caption) {
            return false
        }
        if (overline != other.overline) {
            return false
        }
        // This is reached only when all thirteen styles compare equal.
        return true
    }

    /**
     * Starts from h1.hashCode() * 31. For h2 through caption it passes the running value, 31 and
     * the next style to La.b. The hash of overline is added last, with no multiplication step.
     */
    override fun hashCode(): Int {
        val hash = La.b(La.b(La.b(La.b(La.b(La.b(La.b(La.b(La.b(La.b(La.b(h1.hashCode() * 31, 31, h2), 31, h3), 31, h4),
            31, h5), 31, h6), 31, subtitle1), 31, subtitle2), 31, body1), 31, body2), 31, button), 31, caption)
        return overline.hashCode() + hash
    }

    /**
     * Lists every style as name=value, using each style's own string form.
     */
    override fun toString(): String {
        return "Typography(h1=" + h1 + ", h2=" + h2 + ", h3=" + h3 + ", h4=" + h4 + ", h5=" + h5 + ", h6=" + h6 +
            ", subtitle1=" + subtitle1 + ", subtitle2=" + subtitle2 + ", body1=" + body1 + ", body2=" + body2 +
            ", button=" + button + ", caption=" + caption + ", overline=" + overline + ")"
    }
}
