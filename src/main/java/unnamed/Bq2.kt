/*
 * Advances the animations held by an Aq2 on each frame time. The time since the previous frame is
 * divided by state.p and passed through rs1.c to get the play time. That play time goes to Aq2.z0
 * for every entry in m and for the pending entry n, and entries marked c are then compacted out of
 * m.
 */
package unnamed

import java.util.Arrays

class Bq2(@JvmField val l: Aq2<Any?>) : Mc1<Unit>(1), Function1<Long, Unit> {

    override fun invoke(frameTimeNanos: Long) {
        val state = l
        // l is overwritten right after, so each call measures from the previous call's frame time.
        val elapsed = frameTimeNanos - state.l
        state.l = frameTimeNanos
        val playTime = rs1.c(elapsed.toDouble() / state.p)
        val animations = state.m
        val count = animations.b
        var removed = 0
        if (count != 0) {
            val items = animations.a
            for (index in 0 until count) {
                val animation = items[index] as Aq2.a
                Aq2.z0(state, animation, playTime)
                animation.c = true
            }
            state.e?.p()
            // Compacts the list, dropping the finished animations
            val size = animations.b
            val content = animations.a
            // Each entry is copied back by the number of marked entries seen before it. For [x, y,
            // z] with only y marked, z lands in y's slot, the last slot is nulled, and b drops
            // from 3 to 2.
            val range = Ta2.s(0, size)
            var current = range.a
            val last = range.b
            if (current <= last) {
                while (true) {
                    content[current - removed] = content[current]
                    if ((content[current] as Aq2.a).c) {
                        removed++
                    }
                    if (current == last) {
                        break
                    }
                    current++
                }
            }
            Arrays.fill(content, size - removed, size, null)
            animations.b -= removed
        }
        val pending = state.n
        if (pending != null) {
            pending.g = state.f
            Aq2.z0(state, pending, playTime)
            state.H0(pending.d)
            // n is cleared only when d is exactly 1.0f, while G0 runs on every call that has a
            // pending entry.
            if (pending.d == 1.0f) {
                state.n = null
            }
            state.G0()
        }
    }
}
