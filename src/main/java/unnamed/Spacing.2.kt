package unnamed

/**
 * JvmField exposes this as a plain static field, without a getter.
 */
@JvmField
val defaultSpacing = ComponentTokensKt.baseSpacing
