/*
 * Captures one generator value as a lowercase, hyphen-free string; index starts at -1.
 */
package unnamed

class LowercaseCursor(val parent: CursorSource, val iterator: UuidGenerator) {

    var pending: CursorEntry? = null
    val current: String = iterator.next().toString().replace("-", "").lowercase()

    var index: Int = -1
}
