/*
 * Holds a list of types and takes its equality and hash from that list. Its text has the form
 * TransferCheckCodeUseCaseData(types=...).
 */
package unnamed

import java.util.ArrayList

internal class TransferCheckCodeUseCaseData(private val types: ArrayList<Any>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferCheckCodeUseCaseData) return false
        if (types != other.types) return false
        return true
    }

    override fun hashCode() = types.hashCode()

    override fun toString() = StringBuilderUtils
        .appendWithSuffix(")", StringBuilder("TransferCheckCodeUseCaseData(types="), this.types)

}
