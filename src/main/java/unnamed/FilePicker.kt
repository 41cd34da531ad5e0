/*
 * Carries the launcher that opens a file picker, with data-class equality.
 */
package unnamed

data class FilePicker(
    val launch: FilePickerLauncher,
)
