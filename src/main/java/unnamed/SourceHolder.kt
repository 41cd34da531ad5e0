/*
 * Immutable wrapper around one LookupSource, fixed at construction.
 */
package unnamed

class SourceHolder(
    val source: LookupSource,
)
