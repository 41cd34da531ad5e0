package unnamed

import kotlin.jvm.internal.Lambda

// Two lambdas sharing one class; kind selects which body runs.
internal class KindedAction(
    private val target: Any,
    private val kind: Int,
) : Lambda<Any>(0), () -> Any {
    /**
     * Kind 0 calls l() and yields true. Any other kind yields b, or f32.g when the lookup gives
     * null.
     */
    override operator fun invoke(): Any = when (kind) {
        0 -> {
            (target as JS2).l()
            true
        }
        else -> {
            val local = C10.a(
                target as en0,
                Nj2.b_4,
            ) as Ej2?
            local?.b ?: f32.g
        }
    }
}
