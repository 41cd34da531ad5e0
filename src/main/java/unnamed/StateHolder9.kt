/*
 * Keeps a value in two observable states that start with the same value and use the structural
 * policy. pushValue updates only currentState, so getRootValue follows pushes, while
 * getCurrentValue returns lastState, which nothing here changes after init.
 */
package unnamed

class StateHolder9<S>(o: S) : TaggedEncoder(5) {
    val currentState: MutableState<S>
    val lastState: MutableState<S>

    init {
        val policy = StructuralPolicy.instance
        currentState = MutableStates.mutableStateOf(o, policy)
        lastState = MutableStates.mutableStateOf(o, policy)
    }

    override fun pushValue(o: S) {
        currentState.value = o
    }

    override fun endValue() {
    }

    override fun writeDescriptor(y: Animatable2<S>) {
    }

    override fun getRootValue(): S {
        return currentState.value
    }

    override fun getCurrentValue(): S {
        return lastState.value
    }
}
