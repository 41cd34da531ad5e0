package unnamed

internal abstract class v0<E : Map.Entry<K, V>, K, V> : E0<E>() {
    final override operator fun contains(element: E): Boolean {
        // the entries are always those of an Sp1, which holds the backing map
        val map = (this as Sp1<K, V>).a
        val index: Int = map.j(element.key)
        // An entry counts as present only when its key is found and the stored value equals its
        // value.
        return if (index >= 0) map.b[index] == element.value else false
    }

    final override fun remove(element: E): Boolean {
        val map = (this as Sp1<K, V>).a
        map.c()
        val index: Int = map.j(element.key)
        // A matching key with a different value is left in place and reports false.
        if (index >= 0 && map.b[index] == element.value) {
            map.q(index)
            return true
        }
        return false
    }
}
