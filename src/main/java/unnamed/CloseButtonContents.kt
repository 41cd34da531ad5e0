/*
 * Holds three shared ComposableLambda instances, each built once from false, a fixed integer key
 * and one content object: the close label, the close icon style and the centred column layout.
 */
package unnamed

object CloseButtonContents {
    @JvmField
    val closeButton: ComposableLambda =
        ComposableLambda(
            false,
            1842118871,
            CloseButtonLabelContent
        )

    @JvmField
    val closeIcon: ComposableLambda =
        ComposableLambda(
            false,
            -1260914899,
            CloseButtonContent.closeIconStyle
        )

    @JvmField
    val contentColumn: ComposableLambda =
        ComposableLambda(
            false,
            -1643387968,
            ContentColumnLayout
        )
}
