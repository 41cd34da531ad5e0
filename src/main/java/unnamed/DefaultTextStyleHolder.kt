/*
 * Shares one text style built from ColorToken.Default with default platform and line-height
 * settings.
 */
package unnamed

object DefaultTextStyleHolder {

    val defaultTextStyle = ColorToken.Default.copy(
        platformStyle = PlatformStyle.Default,
        lineHeightStyle = LineHeightSpec(LineHeightSpec.Alignment.Default, 0),
    )
}
