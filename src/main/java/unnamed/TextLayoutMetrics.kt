/*
 * Describes laid-out text: a version, line count, style, start and end, vertical extents and
 * per-line entries.
 */
package unnamed

interface TextLayoutMetrics {
    val version: Long
    val lineCount: Int
    val textStyle: TextStyleInfo
    val start: Int
    val end: Int
    val top: Int
    val bottom: Int
    val height: Int
    val lines: List<IndexedTimestamped>
}
