/*
 * System font family whose toString reports FontFamily.Default.
 */
package unnamed

class DefaultFontFamily : SystemFontFamilyBase() {
    override fun toString(): String {
        return "FontFamily.Default"
    }
}
