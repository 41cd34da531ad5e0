package unnamed

/** Maps any index to zero. */
internal val zeroIntValueFunction: (Int) -> Int = { 0 }
