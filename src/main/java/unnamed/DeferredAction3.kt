package unnamed

import kotlin.jvm.internal.Lambda

// Kind 0 hands the item to the holder's action; any other kind starts a snap when the state allows it
class DeferredAction3(
    val kind: Int, val owner: Any, val payload: Any
) : Lambda<Any>(0), ResultSupplier {
    /**
     * Kind 0 returns Unit; other kinds return a Boolean telling whether a snap was launched.
     */
    override operator fun invoke(): Any = when (kind) {
        0 -> {
            val slf                  = owner as ItemActionHolder
            val alignIfHorizontal       = payload as ActionItem
            slf.onAction(alignIfHorizontal)
            Unit
        }
        else -> {
            val coord = payload as CoroutineScope
            val slf = owner as SliderSnapState
            if (slf.canSnap()) {
                // The snap runs later in the given scope; true only means it was launched.
                coord.launch { slf.snap() }
                true
            } else {
                false
            }
        }
    }
}
