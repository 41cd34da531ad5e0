package unnamed

/** Which way the shimmer's highlight sweeps: from the start edge or from the end edge. */
enum class ShimmerDirection {
    START,
    END,
}
