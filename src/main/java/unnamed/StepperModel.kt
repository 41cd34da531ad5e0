/*
 * An immutable holder of a title, a subtitle and a checked flag.
 */
package unnamed

data class StepperModel(
    val title: String,
    val subTitle: String,
    val isChecked: Boolean)
