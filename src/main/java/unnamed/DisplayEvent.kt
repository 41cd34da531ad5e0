/*
 * Events that open the display or scale dialog and report the chosen display mode or scale value.
 */
package unnamed

/**
 * Display and scale selection events.
 */
sealed interface DisplayEvent {
    data object ShowDisplayDialogClicked : DisplayEvent
    data object ShowScaleDialogClicked : DisplayEvent
    data class DisplaySelected(val display: DisplayMode) : DisplayEvent
    data class ScaleSelected(val scale: Int) : DisplayEvent
}
