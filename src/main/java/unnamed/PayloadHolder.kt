/*
 * Holds a single string value exposed as a Java field, with no behaviour of its own.
 */
package unnamed

class PayloadHolder(
    @JvmField val value: String
)
