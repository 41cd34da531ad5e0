/*
 * Immutable text style whose equality is split into layout fields and draw fields. Two secondary
 * constructors take a raw Long color. One turns that color into the color style field; the other
 * first resets each argument whose mask bit is set and passes null for platformStyle and
 * drawStyle. merge hands this style and every field of the other to RD2.a. equals, hashCode and
 * toString all read the color through the style's c, e and a accessors.
 */
package unnamed

/**
 * Styling of a span of text: foreground, font, spacing, locale, background and decoration attributes.
 */
class SpanStyle(
    val color: ZS2,
    val fontSize: Long,
    val fontWeight: NL0?,
    val fontStyle: IL0?,
    val fontSynthesis: JL0?,
    val fontFamily: nL0?,
    val fontFeatureSettings: String?,
    val letterSpacing: Long,
    val baselineShift: Rz?,
    val textGeometricTransform: aT2?,
    val localeList: vm1?,
    val background: Long,
    val textDecoration: BR2?,
    val shadow: Pw2?,
    val platformStyle: v22?,
    val drawStyle: Xt0?
) {
    /**
     * Every argument except color is passed through unchanged and in the same order.
     */
    constructor(
        color: Long,
        fontSize: Long,
        fontWeight: NL0?,
        fontStyle: IL0?,
        fontSynthesis: JL0?,
        fontFamily: nL0?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: Rz?,
        textGeometricTransform: aT2?,
        localeList: vm1?,
        background: Long,
        textDecoration: BR2?,
        shadow: Pw2?,
        platformStyle: v22?,
        drawStyle: Xt0?
    ) : this(
        // A color of 16L gets the unspecified foreground style.
        if (color != 16L) xW(color) else ZS2.a.a,
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        textGeometricTransform,
        localeList,
        background,
        textDecoration,
        shadow,
        platformStyle,
        drawStyle
    )

    // Each set bit of mask replaces the matching argument, in order, with its default.
    constructor(
        color: Long,
        fontSize: Long,
        fontWeight: NL0?,
        fontStyle: IL0?,
        fontSynthesis: JL0?,
        fontFamily: nL0?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: Rz?,
        textGeometricTransform: aT2?,
        localeList: vm1?,
        background: Long,
        textDecoration: BR2?,
        shadow: Pw2?,
        mask: Int
    ) : this(
        if ((mask and 1) != 0) dW.h else color,
        if ((mask and 2) != 0) gU2.c else fontSize,
        if ((mask and 4) != 0) null else fontWeight,
        if ((mask and 8) != 0) null else fontStyle,
        if ((mask and 0x10) != 0) null else fontSynthesis,
        if ((mask and 0x20) != 0) null else fontFamily,
        if ((mask and 0x40) != 0) null else fontFeatureSettings,
        if ((mask and 0x80) != 0) gU2.c else letterSpacing,
        if ((mask and 0x100) != 0) null else baselineShift,
        if ((mask and 0x200) != 0) null else textGeometricTransform,
        if ((mask and 0x400) != 0) null else localeList,
        if ((mask and 0x800) != 0) dW.h else background,
        if ((mask and 0x1000) != 0) null else textDecoration,
        if ((mask and 0x2000) != 0) null else shadow,
        null,
        null
    )

    /**
     * fontSize, letterSpacing and background go through their helper comparisons, and the rest use
     * equals. color, textDecoration, shadow and drawStyle are left to sameDrawAttributes, so
     * between them the two checks cover all 16 fields.
     */
    fun sameLayoutAttributes(other: SpanStyle): Boolean {
        if (this === other) return true
        if (!gU2.a(fontSize, other.fontSize)) return false
        if (this.fontWeight != other.fontWeight) return false
        if (this.fontStyle != other.fontStyle) return false
        if (this.fontSynthesis != other.fontSynthesis) return false
        if (this.fontFamily != other.fontFamily) return false
        if (this.fontFeatureSettings != other.fontFeatureSettings) return false
        if (!gU2.a(this.letterSpacing, other.letterSpacing)) return false
        if (this.baselineShift != other.baselineShift) return false
        if (this.textGeometricTransform != other.textGeometricTransform) return false
        if (this.localeList != other.localeList) return false
        if (!dW.c(this.background, other.background)) return false
        return this.platformStyle == other.platformStyle
    }

    /**
     * Unlike sameLayoutAttributes it has no identity shortcut, and color is compared by equals on
     * the style object.
     */
    fun sameDrawAttributes(other: SpanStyle): Boolean {
        if (this.color != other.color) return false
        if (this.textDecoration != other.textDecoration) return false
        if (this.shadow != other.shadow) return false
        return this.drawStyle == other.drawStyle
    }

    /**
     * A null argument returns this unchanged. Otherwise the color is passed as its c, e and a
     * parts along with each of other's remaining fields, so how the two styles combine is decided
     * inside RD2.a.
     */
    fun merge(other: SpanStyle?): SpanStyle {
        if (other == null) return this

        val colorStyle = other.color
        val colorToUse = colorStyle.c()
        val brushToUse = colorStyle.e()
        val alphaToUse = colorStyle.a()

        return RD2.a(this, colorToUse, brushToUse, alphaToUse, other.fontSize, other.fontWeight, other.fontStyle, other.fontSynthesis, other.fontFamily, other.fontFeatureSettings, other.letterSpacing, other.baselineShift, other.textGeometricTransform, other.localeList, other.background, other.textDecoration, other.shadow, other.platformStyle, other.drawStyle)
    }

    /**
     * Both the layout and the draw checks must pass, so two styles that differ only in shadow are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanStyle) return false
        if (!sameLayoutAttributes(other)) return false
        return sameDrawAttributes(other)
    }

    /**
     * Folds the fields in constructor order, multiplying by 31 after each step, and a null field
     * adds 0. For fontWeight, fontStyle, fontSynthesis, baselineShift, localeList and
     * textDecoration only their a field is used.
     */
    override fun hashCode(): Int {
        val colorStyle = color
        var result = colorStyle.c().hashCode() * 31
        result = (result + (colorStyle.e()?.hashCode() ?: 0)) * 31
        result = (colorStyle.a().hashCode() + result) * 31
        // The three Long fields are mixed in through LongHash.combine together with the running
        // result and 31.
        result = LongHash.combine(fontSize, result, 31)
        result = (result + (fontWeight?.a ?: 0)) * 31
        result = (result + (fontStyle?.a?.hashCode() ?: 0)) * 31
        result = (result + (fontSynthesis?.a?.hashCode() ?: 0)) * 31
        result = (result + (fontFamily?.hashCode() ?: 0)) * 31
        result = (result + (fontFeatureSettings?.hashCode() ?: 0)) * 31
        result = LongHash.combine(letterSpacing, result, 31)
        result = (result + (baselineShift?.a?.hashCode() ?: 0)) * 31
        result = (result + (textGeometricTransform?.hashCode() ?: 0)) * 31
        result = (result + (if (localeList != null) localeList.a.hashCode() else 0)) * 31
        result = LongHash.combine(background, result, 31)
        result = (result + (textDecoration?.a ?: 0)) * 31
        result = (result + (shadow?.hashCode() ?: 0)) * 31
        result = (result + (platformStyle?.hashCode() ?: 0)) * 31
        // The last field is added without a trailing multiply.
        return result + (drawStyle?.hashCode() ?: 0)
    }

    /**
     * The color is printed as its three parts, and fontSize and letterSpacing are formatted
     * through gU2.d.
     */
    override fun toString(): String {
        val builder = StringBuilder("SpanStyle(color=")
        val colorStyle = color
        builder.append(dW.i(colorStyle.c()))
        builder.append(", brush=")
        builder.append(colorStyle.e())
        builder.append(", alpha=")
        builder.append(colorStyle.a())
        builder.append(", fontSize=")
        builder.append(gU2.d(fontSize))
        builder.append(", fontWeight=")
        builder.append(fontWeight)
        builder.append(", fontStyle=")
        builder.append(fontStyle)
        builder.append(", fontSynthesis=")
        builder.append(fontSynthesis)
        builder.append(", fontFamily=")
        builder.append(fontFamily)
        builder.append(", fontFeatureSettings=")
        builder.append(fontFeatureSettings)
        builder.append(", letterSpacing=")
        builder.append(gU2.d(letterSpacing))
        builder.append(", baselineShift=")
        builder.append(baselineShift)
        builder.append(", textGeometricTransform=")
        builder.append(textGeometricTransform)
        builder.append(", localeList=")
        builder.append(localeList)
        builder.append(", background=")
        // This helper appends the background and also the following textDecoration label, so the
        // chain below starts with the textDecoration value itself.
        TextFormatting.appendColor(background, ", textDecoration=", builder)
        return builder.append(textDecoration).append(", shadow=").append(shadow).append(", platformStyle=").append(platformStyle)
            .append(", drawStyle=").append(drawStyle).append(')').toString()
    }

}
