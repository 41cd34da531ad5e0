/*
 * Immutable set of paragraph-level text settings. The constructor rejects a specified negative
 * line height, and merge layers another style's values over this one. Equality, hashing and
 * toString each cover all nine properties, so styles with equal values behave the same as map or
 * set keys.
 */
package unnamed

class ParagraphStyle internal constructor(
    val textAlign: TextAlign,
    val textDirection: TextDirection,
    val lineHeight: TextUnit,
    val textIndent: TextIndent?,
    val platformStyle: PlatformParagraphStyle?,
    val lineHeightStyle: LineHeightStyle?,
    val lineBreak: LineBreak,
    val hyphens: Hyphens,
    val textMotion: TextMotion?
) {
    init {
        // TextUnit.Unspecified is exempt from the check; a specified negative height such as -2.sp
        // throws IllegalStateException from check.
        if (lineHeight != TextUnit.Unspecified) {
            check(lineHeight.value >= 0.0f) {
                "lineHeight can't be negative (${lineHeight.value})"
            }
        }
    }

    fun merge(other: ParagraphStyle?): ParagraphStyle {
        // A null style returns this same instance unchanged.
        if (other == null) return this

        // Every property of other is passed in, and mergeParagraphStyle decides how each one
        // combines with this style.
        return mergeParagraphStyle(
            this,
            other.textAlign,
            other.textDirection,
            other.lineHeight,
            other.textIndent,
            other.platformStyle,
            other.lineHeightStyle,
            other.lineBreak,
            other.hyphens,
            other.textMotion
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphStyle) return false

        if (textAlign != other.textAlign) return false
        if (textDirection != other.textDirection) return false
        if (lineHeight != other.lineHeight) return false
        if (textIndent != other.textIndent) return false
        if (platformStyle != other.platformStyle) return false
        if (lineHeightStyle != other.lineHeightStyle) return false
        if (lineBreak != other.lineBreak) return false
        if (hyphens != other.hyphens) return false
        return textMotion == other.textMotion
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier hash with a null nullable field counting as 0, which keeps it
        // consistent with equals, where two nulls compare equal.
        var result = textAlign.hashCode()
        result = 31 * result + textDirection.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + (textIndent?.hashCode() ?: 0)
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        result = 31 * result + (lineHeightStyle?.hashCode() ?: 0)
        result = 31 * result + lineBreak.hashCode()
        result = 31 * result + hyphens.hashCode()
        result = 31 * result + (textMotion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ParagraphStyle(" +
            "textAlign=$textAlign, " +
            "textDirection=$textDirection, " +
            "lineHeight=$lineHeight, " +
            "textIndent=$textIndent, " +
            "platformStyle=$platformStyle, " +
            "lineHeightStyle=$lineHeightStyle, " +
            "lineBreak=$lineBreak, " +
            "hyphens=$hyphens, " +
            "textMotion=$textMotion" +
            ")"
    }
}
