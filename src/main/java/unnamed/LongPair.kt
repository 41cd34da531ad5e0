/*
 * Stores two longs and serializes them through Externalizable, writing high then low and reading
 * them back in that order; the no-argument constructor is the one Externalizable deserialization
 * uses to build the object before readExternal fills it.
 */
package unnamed

import java.io.Externalizable
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectOutput

internal class LongPair : Externalizable {
	private var high: Long
	private var low: Long

	constructor() {
		this.high = 0
		this.low = 0
	}

	constructor(high: Long, low: Long) {
		this.high = high
		this.low = low
	}

	@Throws(IOException::class)
	override fun writeExternal(out: ObjectOutput) {
		out.writeLong(high)
		out.writeLong(low)
	}

	@Throws(IOException::class)
	override fun readExternal(`in`: ObjectInput) {
		high = `in`.readLong()
		low = `in`.readLong()
	}

	/** Resolves to the shared zero instance when both halves are zero. */
	private fun readResolve(): Any = if (high == 0L && low == 0L) vb3.c else vb3(high, low)

	companion object {
		private const val serialVersionUID = 0L
	}
}
