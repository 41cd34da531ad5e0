/*
 * Asks a native detector whether the input is flagged. If this object is already among
 * NativeGuard's reported objects, it returns false without detecting. Errors thrown along the way
 * are reported to NativeGuard and, at most steps, give false.
 */
package unnamed

/** Checks whether an integrity violation has been flagged. */
object IntegrityChecker {
	@JvmField
	var checked = false

	@JvmField
	var detected = false

	fun isFlagged(input: String): Boolean {
		val reportedObjects = NativeGuard.reportedObjects
		if (reportedObjects.contains(this)) {
			return false
		}
		val reported = try {
			reportedObjects.contains(this)
		} catch (e: Throwable) {
			NativeGuard.report(this, e)
			return false
		}
		var prediction: String? = null
		if (!reported) {
			try {
				val data = FloatArray(30)
				for (i in 0..<30) data[i] = 0f
				// Passes one 30-element float row together with the input. A null result counts as
				// "none", which means not flagged.
				prediction = NativeIntegrity.detect(
					NativeIntegrity.Mode.MTML_INTEGRITY_DETECT, arrayOf(data), arrayOf(input)
				)?.get(0) ?: "none"
			} catch (e: Throwable) {
				try {
					NativeGuard.report(this, e)
				} catch (e2: Throwable) {
					NativeGuard.report(this, e2)
					return false
				}
			}
		}
		return try {
			"none" != prediction
		} catch (e: Throwable) {
			NativeGuard.report(this, e)
			false
		}
	}
}
