/*
 * Converts a packed color value l from one space to another by one of two paths. The base path
 * reads four channels, turns the first three into x, y and z through the space b, multiplies them
 * by the optional scale d, and hands them to c.h with a. Subclass a instead runs each channel
 * through e.p, then a 3x3 matrix g fixed at construction, then f.m, and packs the result with
 * tM.b.
 */
package unnamed

import java.util.Arrays

/**
 * Converts a color from one color space to another, with an optional
 * per-channel scale applied in between.
 */
internal open class A30(
	val a: mW,
	val b: mW,
	val c: mW,
	val d: FloatArray?
) {
	/**
	 * The fields are filled in this order: destination, adjusted source, adjusted destination,
	 * scale. A space goes through nW.a only when hW.a(space.b, hW.a) holds.
	 */
	constructor(source: mW, destination: mW, intent: Int) : this(
		destination,
		if (hW.a(source.b, hW.a)) nW.a(source) else source,
		if (hW.a(destination.b, hW.a)) nW.a(destination) else destination,
		run {
			var scale: FloatArray? = null
			if (intent == 3) {
				val sourceIsRgb = hW.a(source.b, hW.a)
				val destinationIsRgb = hW.a(destination.b, hW.a)
				// Only when exactly one of the two spaces is RGB
				if ((!sourceIsRgb || !destinationIsRgb) && (sourceIsRgb || destinationIsRgb)) {
					// The check above guarantees exactly one space is flagged, so the cast takes
					// that one. Its white point d fills its own side, and the other side keeps
					// a31.e.
					val rgb = (if (!sourceIsRgb) destination else source) as sj2
					var destinationXyz = a31.e
					val whitePoint = rgb.d
					val sourceXyz: FloatArray
					if (sourceIsRgb) {
						sourceXyz = whitePoint.a()
					} else {
						sourceXyz = destinationXyz
					}
					if (destinationIsRgb) {
						destinationXyz = whitePoint.a()
					}
					// For example, sourceXyz [2, 1, 4] over destinationXyz [4, 1, 2] gives a scale
					// of [0.5, 1, 2].
					scale = floatArrayOf(
						sourceXyz[0] / destinationXyz[0],
						sourceXyz[1] / destinationXyz[1],
						sourceXyz[2] / destinationXyz[2]
					)
				}
			}
			scale
		}
	)

	open fun a(l: Long): Long {
		val red = dW.h(l)
		val green = dW.g(l)
		val blue = dW.e(l)
		val alpha = dW.d(l)

		val source = this.b
		val packed = source.e(red, green, blue)
		// The upper 32 bits of packed hold x's float bits and the lower 32 hold y's. z comes from
		// a separate call.
		var x = Float.fromBits((packed shr 32).toInt())
		var y = Float.fromBits((packed and 0xffffffffL).toInt())
		var z = source.g(red, green, blue)

		// The scale is null unless intent is 3 and exactly one space is flagged. Otherwise x, y
		// and z pass through unchanged.
		val scale = this.d
		if (scale != null) {
			x *= scale[0]
			y *= scale[1]
			z *= scale[2]
		}

		return c.h(x, y, z, alpha, a)
	}

	internal class a(
		val e: sj2,
		val f: sj2,
		intent: Int
	) : A30(f, e, f, null) {
		/**
		 * g is read in column-major order. The superclass gets a = f, b = e, c = f and a null
		 * scale, so any intent-3 scaling must be folded into g.
		 */
		val g: FloatArray

		init {
			val destinationWhitePoint = f.d
			val sourceWhitePoint = e.d
			val sameWhitePoint = nW.c(sourceWhitePoint, destinationWhitePoint)
			var toXyz = e.i
			val fromXyz = f.j

			val matrix: FloatArray
			if (sameWhitePoint) {
				matrix = nW.f(fromXyz, toXyz)
			} else {
				val sourceXyz = sourceWhitePoint.a()
				val targetWhitePoint = f.d
				val destinationXyz = targetWhitePoint.a()
				val referenceWhitePoint = a31.b
				val sourceIsReference = nW.c(sourceWhitePoint, referenceWhitePoint)
				val referenceXyz = a31.e
				val adaptation = u6.b.a

				if (!sourceIsReference) {
					// Because a31.e is copied first, any write that nW.b makes lands in the copy
					// and not in the shared array.
					toXyz = nW.f(nW.b(adaptation, sourceXyz, Arrays.copyOf(referenceXyz, 3)), toXyz)
				}

				// With intent 3, each white-point component is divided by the destination's. A
				// zero component gives Infinity or NaN rather than an exception.
				matrix = nW.f(
					if (!nW.c(targetWhitePoint, referenceWhitePoint))
						nW.e(nW.f(nW.b(adaptation, destinationXyz, Arrays.copyOf(referenceXyz, 3)), f.i))
					else
						fromXyz,
					if (intent == 3)
						nW.g(
							floatArrayOf(
								sourceXyz[0] / destinationXyz[0],
								sourceXyz[1] / destinationXyz[1],
								sourceXyz[2] / destinationXyz[2]
							),
							toXyz
						)
					else
						toXyz
				)
			}
			g = matrix
		}

		override fun a(l: Long): Long {
			val red = dW.h(l)
			val green = dW.g(l)
			val blue = dW.e(l)
			val alpha = dW.d(l)

			val transfer = this.e.p
			val tr = transfer.d(red.toDouble()).toFloat()
			val tg = transfer.d(green.toDouble()).toFloat()
			val tb = transfer.d(blue.toDouble()).toFloat()

			val matrix = this.g
			// In column-major order, the identity [1,0,0,0,1,0,0,0,1] leaves tr, tg and tb
			// unchanged, and entry 3 carries green into the red output.
			val nr = matrix[0] * tr +
					matrix[3] * tg +
					matrix[6] * tb
			val ng = matrix[1] * tr +
					matrix[4] * tg +
					matrix[7] * tb
			val nb = matrix[2] * tr +
					matrix[5] * tg +
					matrix[8] * tb

			val destination = this.f
			val nrn = destination.m.d(nr.toDouble()).toFloat()
			val m = destination.m

			return tM.b(nrn, m.d(ng.toDouble()).toFloat(), m.d(nb.toDouble()).toFloat(), alpha, destination)
		}
	}
}
