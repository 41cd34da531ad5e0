/*
 * Color transform that returns each packed Long color unchanged.
 */
package unnamed

internal class IdentityLongMapping(source: ColorSpaceDescriptor, target: ColorSpaceDescriptor, intent: Int) : ColorTransform(source, target, intent) {
    override fun transform(rgb: Long): Long = rgb
}
