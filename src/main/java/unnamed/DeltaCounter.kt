/*
 * Holds one mutable integer count, which starts at zero when no value is given, and compares,
 * hashes and prints by that count alone.
 */
package unnamed

class DeltaCounter(initial: Int) {
	@JvmField
	var count: Int = initial

	constructor() : this(0)

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is DeltaCounter) {
			return false
		}
		return count == other.count
	}

	override fun hashCode(): Int {
		return count.hashCode()
	}

	override fun toString(): String {
		return TextBuilders.appendWithSuffix(StringBuilder("DeltaCounter(count="), count, ')')
	}
}
