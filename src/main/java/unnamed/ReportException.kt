/*
 * Illegal-state exception whose message must be given as a non-null string.
 */
package unnamed

class ReportException(override val message: String) : IllegalStateException()
