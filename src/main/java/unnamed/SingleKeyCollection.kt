package unnamed

// Holds a single key; a lookup for that key yields [MatchedEntry], iteration yields nothing.
class SingleKeyCollection(val key: ClassIdKey) : AnnotationSet {
    override fun containsKey(annotationType: ClassIdKey): Boolean = find(annotationType) != null

    override fun find(annotationType: ClassIdKey): Dismissable? = if (annotationType == this.key) MatchedEntry else null

    /**
     * Always reports non-empty because it holds a key, even though its iterator yields no
     * elements.
     */
    override fun isEmpty(): Boolean = false

    override fun iterator(): Iterator<Dismissable> = NoElementsIterator
}
