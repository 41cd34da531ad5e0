/*
 * Holds four optional settings with hand-written value equality. equals compares only the four
 * fields, while hashCode and toString also reserve a slot for a fifth field that is always null.
 */
package unnamed

internal class IosSettings(
    val barCollapsingEnabled: Boolean? = null,
    val entersReaderIfAvailable: Boolean? = null,
    val preferredBarTintColor: Color2? = null,
    val preferredControlTintColor: Color2? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IosSettings) return false
        return barCollapsingEnabled == other.barCollapsingEnabled &&
            entersReaderIfAvailable == other.entersReaderIfAvailable &&
            preferredBarTintColor == other.preferredBarTintColor &&
            preferredControlTintColor == other.preferredControlTintColor
    }

    override fun hashCode(): Int {
        // With every field null the hash is 0; with only barCollapsingEnabled true it is 1231
        // times 31 to the fourth, which is 1136854351, since the later slots add 0.
        var result = barCollapsingEnabled?.hashCode() ?: 0
        result = result * 31 + (entersReaderIfAvailable?.hashCode() ?: 0)
        // dismissButtonStyle is always null and contributes 0
        result = result * 31 + 0
        result = result * 31 + (preferredBarTintColor?.hashCode() ?: 0)
        result = result * 31 + (preferredControlTintColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IosSettings(barCollapsingEnabled=" + barCollapsingEnabled +
            ", entersReaderIfAvailable=" + entersReaderIfAvailable +
            ", dismissButtonStyle=" + null +
            ", preferredBarTintColor=" + preferredBarTintColor +
            ", preferredControlTintColor=" + preferredControlTintColor + ")"
    }
}
