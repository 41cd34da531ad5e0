package unnamed

// The files' name for Compose's MutableState (a remembered state passed to collectors and lambdas);
// MutableValue.kt, the renamed copy, stays out.
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
