/*
 * Lists the file kinds a picker can ask for, each with its MIME filter.
 */
package unnamed

enum class FilePickerType(val mimeType: String) {
    PDF("application/pdf"),
    IMAGE("image/*"),
}
