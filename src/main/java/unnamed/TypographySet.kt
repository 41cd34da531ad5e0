package unnamed

/**
 * Text styles built at construction. equals, hashCode and toString all cover the same 32
 * properties, so a new property must be added to all three.
 */
class TypographySet(i: Int) {

    constructor() : this(0)

    /**
     * At each size, the DB and plain variants differ only in the NL0 value: d for DB, b for plain
     * and c for M. Line height is always larger than the size: 32 to 40, 26 to 36, 20 to 28, 16 to
     * 24, 14 to 22, 12 to 18.
     */
    @JvmField
    val t32DB: bU2 = bU2(0L, S11.f(32), NL0.d, AppFonts.fontFamily, 0L, null, 0, S11.f(40), 16646105)

    @JvmField
    val t32: bU2 = bU2(0L, S11.f(32), NL0.b, AppFonts.fontFamily, 0L, null, 0, S11.f(40), 16646105)

    /**
     * From size 26 down, styles pass a negative S11.e value that shrinks with size: -0.72, -0.44,
     * -0.24, -0.12, -0.08. Size 32 passes 0L instead.
     */
    @JvmField
    val t26DB: bU2 = bU2(0L, S11.f(26), NL0.d, AppFonts.fontFamily, S11.e(-0.72), null, 0, S11.f(36), 16645977)

    @JvmField
    val t26: bU2 = bU2(0L, S11.f(26), NL0.b, AppFonts.fontFamily, S11.e(-0.72), null, 0, S11.f(36), 16645977)

    @JvmField
    val t20DB: bU2 = bU2(0L, S11.f(20), NL0.d, AppFonts.fontFamily, S11.e(-0.44), null, 0, S11.f(28), 16645977)

    @JvmField
    val t20: bU2 = bU2(0L, S11.f(20), NL0.b, AppFonts.fontFamily, S11.e(-0.44), null, 0, S11.f(28), 16645977)

    @JvmField
    val t16DB: bU2 = bU2(0L, S11.f(16), NL0.d, AppFonts.fontFamily, S11.e(-0.24), null, 0, S11.f(24), 16645977)

    @JvmField
    val t16M: bU2 = bU2(0L, S11.f(16), NL0.c, AppFonts.fontFamily, S11.e(-0.24), null, 0, S11.f(24), 16645977)

    @JvmField
    val t16: bU2 = bU2(0L, S11.f(16), NL0.b, AppFonts.fontFamily, S11.e(-0.24), null, 0, S11.f(24), 16645977)

    /**
     * Same as t16DB except for BR2.c in the sixth position and a different last argument.
     */
    @JvmField
    val l16: bU2 = bU2(0L, S11.f(16), NL0.d, AppFonts.fontFamily, S11.e(-0.24), BR2.c, 0, S11.f(24), 16641881)

    @JvmField
    val s14DB: bU2 = bU2(0L, S11.f(14), NL0.d, AppFonts.fontFamily, S11.e(-0.12), null, 0, S11.f(22), 16645977)

    @JvmField
    val s14M: bU2 = bU2(0L, S11.f(14), NL0.c, AppFonts.fontFamily, S11.e(-0.12), null, 0, S11.f(22), 16645977)

    @JvmField
    val s14: bU2 = bU2(0L, S11.f(14), NL0.b, AppFonts.fontFamily, S11.e(-0.12), null, 0, S11.f(22), 16645977)

    @JvmField
    val c12DB: bU2 = bU2(0L, S11.f(12), NL0.d, AppFonts.fontFamily, S11.e(-0.08), null, 0, S11.f(18), 16645977)

    @JvmField
    val c12: bU2 = bU2(0L, S11.f(12), NL0.b, AppFonts.fontFamily, S11.e(-0.08), null, 0, S11.f(18), 16645977)

    /**
     * Same size, NL0 value and line height as t16M, but with the -0.12 spacing used by the 14
     * styles.
     */
    @JvmField
    val btn: bU2 = bU2(0L, S11.f(16), NL0.c, AppFonts.fontFamily, S11.e(-0.12), null, 0, S11.f(24), 16645977)

    /**
     * Must stay above every property that reads it. Initializers run top to bottom, and reading it
     * earlier would see null.
     */
    @JvmField
    val materialTypography: n73 = n73(0)

    @JvmField
    val displayLarge: bU2 =
        bU2.a(materialTypography.a, 0L, S11.f(32), NL0.d, null, 0L, 0, S11.f(40), null, null, 16646137)

    @JvmField
    val displayMedium: bU2 =
        bU2.a(materialTypography.b, 0L, S11.f(28), NL0.d, null, 0L, 0, S11.f(36), null, null, 16646137)

    /**
     * Unlike the styles above, passes a null font family and uses NL0.g.
     */
    @JvmField
    val titleBig: bU2 = bU2(0L, S11.f(20), NL0.g, null, S11.e(-0.15), null, 0, S11.f(24), 16646009)

    /**
     * These hold the same references as the material slots. No new styles are built here.
     */
    @JvmField
    val headlineLarge: bU2 = materialTypography.d

    @JvmField
    val headlineMedium: bU2 = materialTypography.e

    @JvmField
    val headlineSmall: bU2 = materialTypography.f

    @JvmField
    val titleLarge: bU2 = materialTypography.g

    @JvmField
    val titleMedium: bU2 = materialTypography.h

    @JvmField
    val titleSmall: bU2 = materialTypography.i

    @JvmField
    val bodyLarge: bU2 = materialTypography.j

    @JvmField
    val bodyMedium: bU2 = materialTypography.k

    @JvmField
    val bodySmall: bU2 = materialTypography.l

    @JvmField
    val labelLarge: bU2 = materialTypography.m

    @JvmField
    val labelMedium: bU2 = materialTypography.n

    @JvmField
    val labelSmall: bU2 = materialTypography.o

    /**
     * Fields are checked in declaration order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypographySet) return false

        if (t32DB != other.t32DB) return false
        if (t32 != other.t32) return false
        if (t26DB != other.t26DB) return false
        if (t26 != other.t26) return false
        if (t20DB != other.t20DB) return false
        if (t20 != other.t20) return false
        if (t16DB != other.t16DB) return false
        if (t16M != other.t16M) return false
        if (t16 != other.t16) return false
        if (l16 != other.l16) return false
        if (s14DB != other.s14DB) return false
        if (s14M != other.s14M) return false
        if (s14 != other.s14) return false
        if (c12DB != other.c12DB) return false
        if (c12 != other.c12) return false
        if (btn != other.btn) return false
        if (materialTypography != other.materialTypography) return false
        if (displayLarge != other.displayLarge) return false
        if (displayMedium != other.displayMedium) return false
        if (titleBig != other.titleBig) return false
        if (headlineLarge != other.headlineLarge) return false
        if (headlineMedium != other.headlineMedium) return false
        if (headlineSmall != other.headlineSmall) return false
        if (titleLarge != other.titleLarge) return false
        if (titleMedium != other.titleMedium) return false
        if (titleSmall != other.titleSmall) return false
        if (bodyLarge != other.bodyLarge) return false
        if (bodyMedium != other.bodyMedium) return false
        if (bodySmall != other.bodySmall) return false
        if (labelLarge != other.labelLarge) return false
        if (labelMedium != other.labelMedium) return false
        if (labelSmall != other.labelSmall) return false

        return true
    }

    /**
     * Folds with multiplier 31 over the same fields as equals, and Int overflow wraps silently.
     * Keep the field list in step with equals so equal sets hash alike.
     */
    override fun hashCode(): Int {
        var result = t32DB.hashCode()
        result = 31 * result + t32.hashCode()
        result = 31 * result + t26DB.hashCode()
        result = 31 * result + t26.hashCode()
        result = 31 * result + t20DB.hashCode()
        result = 31 * result + t20.hashCode()
        result = 31 * result + t16DB.hashCode()
        result = 31 * result + t16M.hashCode()
        result = 31 * result + t16.hashCode()
        result = 31 * result + l16.hashCode()
        result = 31 * result + s14DB.hashCode()
        result = 31 * result + s14M.hashCode()
        result = 31 * result + s14.hashCode()
        result = 31 * result + c12DB.hashCode()
        result = 31 * result + c12.hashCode()
        result = 31 * result + btn.hashCode()
        result = 31 * result + materialTypography.hashCode()
        result = 31 * result + displayLarge.hashCode()
        result = 31 * result + displayMedium.hashCode()
        result = 31 * result + titleBig.hashCode()
        result = 31 * result + headlineLarge.hashCode()
        result = 31 * result + headlineMedium.hashCode()
        result = 31 * result + headlineSmall.hashCode()
        result = 31 * result + titleLarge.hashCode()
        result = 31 * result + titleMedium.hashCode()
        result = 31 * result + titleSmall.hashCode()
        result = 31 * result + bodyLarge.hashCode()
        result = 31 * result + bodyMedium.hashCode()
        result = 31 * result + bodySmall.hashCode()
        result = 31 * result + labelLarge.hashCode()
        result = 31 * result + labelMedium.hashCode()
        result = 31 * result + labelSmall.hashCode()
        return result
    }

    override fun toString(): String {
        return "BelvirelTypography(t32DB=$t32DB, t32=$t32, t26DB=$t26DB, t26=$t26, t20DB=$t20DB" +
            ", t20=$t20, t16DB=$t16DB, t16M=$t16M, t16=$t16, l16=$l16, s14DB=$s14DB" +
            ", s14M=$s14M, s14=$s14, c12DB=$c12DB, c12=$c12, btn=$btn, materialTypography=" +
            "$materialTypography, displayLarge=$displayLarge, displayMedium=$displayMedium, titleBig=$titleBig, headlineLarge=$headlineLarge" +
            ", headlineMedium=$headlineMedium, headlineSmall=$headlineSmall, titleLarge=$titleLarge, titleMedium=$titleMedium" +
            ", titleSmall=$titleSmall, bodyLarge=$bodyLarge, bodyMedium=$bodyMedium, bodySmall=$bodySmall, labelLarge=" +
            "$labelLarge, labelMedium=$labelMedium, labelSmall=$labelSmall)"
    }
}
