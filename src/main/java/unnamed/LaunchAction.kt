/*
 * Defines three launch actions: releasing the input method, opening a file picker of a given type,
 * or viewing a given file.
 */
package unnamed

import java.io.File

public interface LaunchAction {

    public object ReleaseIme : LaunchAction {
        /**
         * Equality goes by type, and hashCode is a fixed constant, so every ReleaseIme compares
         * and hashes alike.
         */
        override fun equals(other: Any?): Boolean = this === other || other is ReleaseIme

        override fun hashCode(): Int = -1046279626

        override fun toString() = "ReleaseIME"
    }

    public data class LaunchFilePicker(
        public val type: FilePickerType,
    ) : LaunchAction

    public data class LaunchFileViewer(
        public val file: File,
    ) : LaunchAction
}
