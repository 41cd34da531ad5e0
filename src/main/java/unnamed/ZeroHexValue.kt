package unnamed

// Holds no state: all instances are equal and print a zero value.
class ZeroHexValue {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ZeroHexValue) return false
		return true
	}

	/**
	 * Constant, matching equals where all instances are equal.
	 */
	override fun hashCode(): Int = 0.hashCode() * 31

	override fun toString(): String {
		// Prints "ZeroHexValue(0x0)".
		return "${ZeroHexValue::class.java.simpleName}(0x${Integer.toHexString(0)})"
	}
}
