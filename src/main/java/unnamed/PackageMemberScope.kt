/*
 * Package member scope whose function and property lists come from storageManager.d over c91 and
 * d91 and are delegated properties.
 */
package unnamed

class PackageMemberScope(storageManager: uJ2, val declarationProvider: Np0, val fromDeserialization: Boolean) : ht1() {

    private val functions: List<Wz2> by storageManager.d(c91(this, 3))
    private val properties: List<K72> by storageManager.d(d91(this, 1))

    override fun getContributedFunctions(name: ClassIdName, location: eI1): Collection<Wz2> {
        // Builds a new mB2 of the functions whose name equals name; location is not used.
        return functions.filterTo(mB2<Wz2>()) { it.name == name }
    }

    override fun getContributedDescriptors(kindFilter: Vo0, nameFilter: Function1<ClassIdName, Boolean>): Collection<Any> {
        // Both filters are ignored, so every function and property is returned.
        return functions + properties
    }

    override fun getClassifier(name: ClassIdName, location: eI1): pT? {
        // Classifiers are never contributed by this scope.
        return null
    }

    override fun getContributedProperties(name: ClassIdName, location: eI1): Collection<K72> {
        return properties.filterTo(mB2<K72>()) { it.name == name }
    }
}
