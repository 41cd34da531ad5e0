/*
 * Validates the supplied file's extension before the preferences storage is created from its
 * absolute path.
 */
package unnamed

import java.io.File

internal class PreferencesFileSupplier(private val supplier: ResultSupplier<out File>) : ResultSupplier<Any> {
    override fun invoke(): Any {
        val file = supplier()
        // "a.preferences_pb" passes, while a name without a dot gives "" and check throws
        // IllegalStateException.
        check(file.name.substringAfterLast('.', "") == "preferences_pb") {
            "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
        }
        return PreferencesStorage.instance.create(file.absoluteFile)
    }
}
