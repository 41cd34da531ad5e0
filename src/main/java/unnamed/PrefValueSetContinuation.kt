/*
 * Writes the given value under this preference's key through the editor.
 */
package unnamed

suspend fun <T> PrefValue<T>.setValue(editor: XD1, value: T) {
    editor.d(prefKey, value)
}
