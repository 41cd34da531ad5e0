package unnamed

import kotlin.jvm.internal.Lambda

/**
 * One-argument lambda whose behaviour is selected by [mode]:
 * 0 maps the low 32 bits of a packed size through [delegate] into a packed offset,
 * any other mode pushes the current animated value of [delegate] to the receiver.
 */
class SwitchingFunction1(val delegate: Any, val mode: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (mode) {

        0 -> {
            val r = p1 as PackedSize
            @Suppress("UNCHECKED_CAST")
            val packed = ComponentFactory.packInts(0, (delegate as (Int) -> Number)(r.packedValue.toInt()).toInt())
            PackedOffset(packed)
        }

        else -> {
            p1 as ValueConsumer
            val anim = delegate as Animatable2.AnimationHandle
            // Any Number type is accepted and narrowed to Float.
            p1.consume((anim.animatedValue.value as Number).toFloat())
            Unit
        }
    }
}
