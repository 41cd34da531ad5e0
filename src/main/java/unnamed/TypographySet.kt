/*
 * Builds the app's text styles once per instance as immutable fields: sixteen custom styles on
 * AppFonts.fontFamily in a grid of sizes and weights, two resized Material display styles, one
 * standalone title, and twelve styles taken unchanged from a default Material 3 Typography.
 * Role-named getters hand back those same instances rather than new copies, so a change at a field
 * reaches every role mapped to it. Composable code reaches an instance through current, which
 * reads ThemeHost.contextLocal. equals, hashCode and toString all walk the same thirty-two stored
 * fields in one fixed order.
 */
package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

class TypographySet(i: Int) {

    constructor() : this(0)

    /**
     * At each size, the DB and plain variants differ only in the weight: SemiBold for DB, Normal
     * for plain and Medium for M. Line height is always larger than the size: 32 to 40, 26 to 36,
     * 20 to 28, 16 to 24, 14 to 22, 12 to 18.
     */
    @JvmField
    val t32DB: TextStyle = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily,
        lineHeight = 40.sp,
    )

    /**
     * Same size and line height as t32DB, so switching between the two changes only the weight,
     * never the row height.
     */
    @JvmField
    val t32: TextStyle = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        lineHeight = 40.sp,
    )

    /**
     * From size 26 down, styles have a negative letter spacing that shrinks with size: -0.72,
     * -0.44, -0.24, -0.12, -0.08. Size 32 keeps the default spacing.
     */
    @JvmField
    val t26DB: TextStyle = TextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = (-0.72).sp,
        lineHeight = 36.sp,
    )

    /**
     * Shares t26DB's spacing and line height; 26 over 36 leaves 10 sp of leading, the most of any
     * size here.
     */
    @JvmField
    val t26: TextStyle = TextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = (-0.72).sp,
        lineHeight = 36.sp,
    )

    /**
     * Five role aliases below (title, titleStyle, heading, header, title1) return this very
     * instance, so editing it restyles all of them at once.
     */
    @JvmField
    val t20DB: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = (-0.44).sp,
        lineHeight = 28.sp,
    )

    /**
     * No alias below points at plain t20; screens reach it only through this field.
     */
    @JvmField
    val t20: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = (-0.44).sp,
        lineHeight = 28.sp,
    )

    /**
     * Backs sectionTitle, titleCompact and bodySemiBold; l16 repeats its values with an underline
     * but is a separate instance, so edits here do not reach l16.
     */
    @JvmField
    val t16DB: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = (-0.24).sp,
        lineHeight = 24.sp,
    )

    /**
     * Medium weight at 16, read by subtitle and numberStyle; btn is built on its own, so changes
     * here do not carry over to it.
     */
    @JvmField
    val t16M: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = (-0.24).sp,
        lineHeight = 24.sp,
    )

    /**
     * Six aliases return this instance: body, bodyRegular, bodyText, bodyStyle, textRegular and
     * input.
     */
    @JvmField
    val t16: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = (-0.24).sp,
        lineHeight = 24.sp,
    )

    /**
     * Same as t16DB, underlined.
     */
    @JvmField
    val l16: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = (-0.24).sp,
        textDecoration = TextDecoration.Underline,
        lineHeight = 24.sp,
    )

    /**
     * Only action maps to this style; its -0.12 spacing matches s14M and s14.
     */
    @JvmField
    val s14DB: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = (-0.12).sp,
        lineHeight = 22.sp,
    )

    /**
     * label, labelStyle, tabTitle, tabLabel and chipStyle all read this one Medium 14 style.
     */
    @JvmField
    val s14M: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = (-0.12).sp,
        lineHeight = 22.sp,
    )

    /**
     * Six aliases return this instance, from bodySecondary and body2 through hint and fieldLabel.
     */
    @JvmField
    val s14: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = (-0.12).sp,
        lineHeight = 22.sp,
    )

    /**
     * 12 over 18 leaves 6 sp of leading, the least of any size here; badge is its only alias.
     */
    @JvmField
    val c12DB: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = (-0.08).sp,
        lineHeight = 18.sp,
    )

    /**
     * Seven aliases return c12, the most of any style in this set, so a change to it reaches
     * captions, overlines and navigation labels alike.
     */
    @JvmField
    val c12: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = (-0.08).sp,
        lineHeight = 18.sp,
    )

    /**
     * Same size, weight and line height as t16M, but with the -0.12 spacing used by the 14
     * styles.
     */
    @JvmField
    val btn: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = (-0.12).sp,
        lineHeight = 24.sp,
    )

    /**
     * Typography() with no arguments gives Material 3's default styles; the twelve headline,
     * title, body and label fields below hold its styles as they are, and the two display fields
     * start from it.
     */
    @JvmField
    val materialTypography: Typography = Typography()

    /**
     * copy keeps every property not named from the Material style, so this matches t32DB in size,
     * weight and line height but takes its font family and letter spacing from the Material
     * default instead of AppFonts.
     */
    @JvmField
    val displayLarge: TextStyle =
        materialTypography.displayLarge.copy(
            fontSize = 32.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 40.sp,
        )

    /**
     * 28 sp over 36 sp is a size none of the custom styles use; family and spacing again come from
     * the Material default.
     */
    @JvmField
    val displayMedium: TextStyle =
        materialTypography.displayMedium.copy(
            fontSize = 28.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 36.sp,
        )

    /**
     * Unlike the styles above, keeps the default font family and uses Medium.
     */
    @JvmField
    val titleBig: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = (-0.15).sp,
        lineHeight = 24.sp,
    )

    /**
     * This and the eleven fields after it are the Material defaults as they are, not restyled with
     * AppFonts.fontFamily.
     */
    @JvmField
    val headlineLarge: TextStyle = materialTypography.headlineLarge

    @JvmField
    val headlineMedium: TextStyle = materialTypography.headlineMedium

    @JvmField
    val headlineSmall: TextStyle = materialTypography.headlineSmall

    @JvmField
    val titleLarge: TextStyle = materialTypography.titleLarge

    @JvmField
    val titleMedium: TextStyle = materialTypography.titleMedium

    @JvmField
    val titleSmall: TextStyle = materialTypography.titleSmall

    @JvmField
    val bodyLarge: TextStyle = materialTypography.bodyLarge

    @JvmField
    val bodyMedium: TextStyle = materialTypography.bodyMedium

    @JvmField
    val bodySmall: TextStyle = materialTypography.bodySmall

    @JvmField
    val labelLarge: TextStyle = materialTypography.labelLarge

    @JvmField
    val labelMedium: TextStyle = materialTypography.labelMedium

    @JvmField
    val labelSmall: TextStyle = materialTypography.labelSmall

    // The styles above under the role names the screens read. These hold no state of their own,
    // so equals, hashCode and toString need not list them.
    val headline: TextStyle get() = t26DB
    val amountStyle: TextStyle get() = t26DB
    /**
     * title reads the custom t20DB, not Material's titleLarge or the standalone titleBig; the
     * three share no instance.
     */
    val title: TextStyle get() = t20DB
    val titleStyle: TextStyle get() = t20DB
    val heading: TextStyle get() = t20DB
    val header: TextStyle get() = t20DB
    val title1: TextStyle get() = t20DB
    val sectionTitle: TextStyle get() = t16DB
    val titleCompact: TextStyle get() = t16DB
    val bodySemiBold: TextStyle get() = t16DB
    val subtitle: TextStyle get() = t16M
    val numberStyle: TextStyle get() = t16M
    /**
     * body is t16 on AppFonts, distinct from the Material bodyLarge field above, though the names
     * are close.
     */
    val body: TextStyle get() = t16
    val bodyRegular: TextStyle get() = t16
    val bodyText: TextStyle get() = t16
    val bodyStyle: TextStyle get() = t16
    val textRegular: TextStyle get() = t16
    val input: TextStyle get() = t16
    /**
     * label maps to s14M rather than to Material's labelLarge.
     */
    val label: TextStyle get() = s14M
    val labelStyle: TextStyle get() = s14M
    val tabTitle: TextStyle get() = s14M
    val tabLabel: TextStyle get() = s14M
    val chipStyle: TextStyle get() = s14M
    val action: TextStyle get() = s14DB
    val bodySecondary: TextStyle get() = s14
    val body2: TextStyle get() = s14
    val b3Regular: TextStyle get() = s14
    val textSmall: TextStyle get() = s14
    val fieldLabel: TextStyle get() = s14
    val hint: TextStyle get() = s14
    val badge: TextStyle get() = c12DB
    val caption: TextStyle get() = c12
    val captionStyle: TextStyle get() = c12
    val small: TextStyle get() = c12
    val smallLabel: TextStyle get() = c12
    val selectStyle: TextStyle get() = c12
    val overline: TextStyle get() = c12
    val navigationLabel: TextStyle get() = c12

    /**
     * Compares the thirty-two stored fields in declaration order and returns false at the first
     * mismatch. Role getters and the constructor's Int take no part, and every field is built from
     * constants, so TypographySet() and TypographySet(7) compare equal as long as TextStyle and
     * Typography compare by value.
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
     * Folds the same thirty-two fields as equals, in the same order, with result = 31 * result +
     * next, so objects equal under equals get equal hashes. For two fields with hashes 2 and 5 the
     * result would be 31 * 2 + 5 = 67; Int arithmetic wraps on overflow without error.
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

    /**
     * Prints the thirty-two stored fields in equals order, each through its own toString, so the
     * text is long; role getters are left out.
     */
    override fun toString(): String {
        return "BelvirelTypography(t32DB=$t32DB, t32=$t32, t26DB=$t26DB, t26=$t26, t20DB=$t20DB" +
            ", t20=$t20, t16DB=$t16DB, t16M=$t16M, t16=$t16, l16=$l16, s14DB=$s14DB" +
            ", s14M=$s14M, s14=$s14, c12DB=$c12DB, c12=$c12, btn=$btn, materialTypography=" +
            "$materialTypography, displayLarge=$displayLarge, displayMedium=$displayMedium, titleBig=$titleBig, headlineLarge=$headlineLarge" +
            ", headlineMedium=$headlineMedium, headlineSmall=$headlineSmall, titleLarge=$titleLarge, titleMedium=$titleMedium" +
            ", titleSmall=$titleSmall, bodyLarge=$bodyLarge, bodyMedium=$bodyMedium, bodySmall=$bodySmall, labelLarge=" +
            "$labelLarge, labelMedium=$labelMedium, labelSmall=$labelSmall)"
    }

    companion object {
        /** The typography ThemeHost provides at the call site. */
        val current: TypographySet
            @Composable get() = ThemeHost.contextLocal.current
    }
}

/** Other names the screens give the typography type. */
typealias AppTypography = TypographySet
/**
 * Both aliases name the same class, so an AppTypography, a ThemeTypography and a TypographySet
 * pass for one another without conversion.
 */
typealias ThemeTypography = TypographySet
