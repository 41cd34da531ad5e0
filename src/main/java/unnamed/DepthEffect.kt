package unnamed

/** One-off effects of the order book: open the display or scale dialog, and the choice applied. */
sealed interface DepthEffect {
    data object ShowDisplayDialog : DepthEffect
    data object ShowScaleDialog : DepthEffect
    data object DisplayChanged : DepthEffect
    data object ScaleChanged : DepthEffect
}
