/*
 * Wraps one ClassIdKey as an Ee2 that is also an N51. Equality and hash depend on classId alone,
 * so two instances with equal keys are interchangeable in sets and maps. d hands back the key, e
 * returns null for any argument, and getAnnotations always returns an empty list.
 */
package unnamed

class ClassIdAnnotation(
    val classId: ClassIdKey,
) : Ee2(), N51 {
    override fun d(): ClassIdKey {
        return classId
    }

    override fun e(m: ClassIdKey): a51? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (other is ClassIdAnnotation) {
            if (classId == other.classId) {
                return true
            }
        }
        return false
    }

    override fun getAnnotations(): Collection<*> {
        return emptyList<Any>()
    }

    override fun hashCode(): Int {
        return classId.hashCode()
    }

    override fun toString(): String {
        // Prints the runtime class name, then ": " and the key.
        return ClassIdAnnotation::class.java.name + ": " + classId
    }
}
