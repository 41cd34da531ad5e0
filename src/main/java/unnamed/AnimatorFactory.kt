/*
 * Builds the hD2 instance for animatorHolder, calling e() before returning it.
 */
package unnamed

object AnimatorFactory : kotlin.jvm.internal.Lambda<hD2>(0), () -> hD2 {

	override fun invoke(): hD2 {
		val observer = hD2(g33.l)
		observer.e()
		return observer
	}
}
