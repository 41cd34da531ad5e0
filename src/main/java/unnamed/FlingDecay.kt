package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import kotlin.math.abs

interface FlingDecay {

    // Distance to move so that the item of the given size at the given offset fits the container.
    fun adjustToBounds(offset: Float, size: Float, containerSize: Float): Float {
        val end = size + offset
        // Zero when the item fits, or when it overhangs both edges. Otherwise offset 10, size 50,
        // container 40 overflows by 20, so the smaller 10 is returned.
        return if (offset >= 0f && end <= containerSize || offset < 0f && end > containerSize) {
            0f
        } else {
            val overflow = end - containerSize
            if (abs(offset) < abs(overflow)) offset else overflow
        }
    }

    /**
     * Defaults to a plain spring shared by all implementations.
     */
    fun getDecay(): AnimationSpec<Float> = animationSpec

    companion object {

        val animationSpec = spring<Float>()

        val defaultDecay: FlingDecay = object : FlingDecay {}
    }
}
