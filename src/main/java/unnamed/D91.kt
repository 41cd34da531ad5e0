package unnamed

interface D91<V> : U91<V> {

    /**
     * Returns the nested a, whose v91 type argument is fixed to Unit.
     */
    fun f(): D91.a<V>

    interface a<V> : U91.a<V>, v91<Unit>
}
