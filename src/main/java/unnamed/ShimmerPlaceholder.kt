package unnamed

/** A placeholder a shimmer container draws in place of its content while loading. */
interface ShimmerPlaceholder
