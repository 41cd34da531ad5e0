/*
 * Wraps a JsonFormat as a success and hands it back as FormatBase.
 */
package unnamed

internal sealed class Result4 {
    internal class Success(internal val value: JsonFormat): Result4() {
        fun format(): FormatBase = value
    }
}
