/*
 * Value holder wrapping one list of types, with equality and hashing delegated to that list so two
 * holders match exactly when their lists match.
 */
package unnamed

class CheckCodeConfirmationData(val types: ArrayList<*>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is CheckCodeConfirmationData) {
            return false
        }
        if (types != other.types) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return types.hashCode()
    }

    override fun toString(): String {
        return "CheckCodeConfirmationUseCaseData(types=" + types + ")"
    }
}
