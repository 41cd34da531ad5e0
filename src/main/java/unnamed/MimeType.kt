/*
 * Maps two content kinds to their MIME strings: plain text and SVG.
 */
package unnamed

enum class MimeType(val mimeType: String) {
    TEXT_PLAIN("text/plain"),
    IMAGE_SVG("image/svg+xml")
}
