package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Marker returned by a suspending function when it suspends. */
val suspendedMarker: Any = COROUTINE_SUSPENDED
