/*
 * Names the four function-type families, each with one shared companion instance bound to its
 * package. Callers build concrete names by appending an arity.
 */
package unnamed

sealed class FunctionClassId private constructor(val packageName: ClassIdKey, val className: String) {
    internal class Function(m: ClassIdKey, s: String) : FunctionClassId(m, s) {
        companion object {
            @JvmField
            val FUNCTION = Function(BuiltInNames.KOTLIN, "Function")
        }
    }

    internal class SuspendFunction(m: ClassIdKey, s: String) : FunctionClassId(m, s) {
        companion object {
            @JvmField
            val SUSPEND_FUNCTION = SuspendFunction(BuiltInNames.KOTLIN_COROUTINES, "SuspendFunction")
        }
    }

    internal class KFunction(m: ClassIdKey, s: String) : FunctionClassId(m, s) {
        companion object {
            @JvmField
            val K_FUNCTION = KFunction(BuiltInNames.KOTLIN_REFLECT, "KFunction")
        }
    }

    internal class KSuspendFunction(m: ClassIdKey, s: String) : FunctionClassId(m, s) {
        companion object {
            @JvmField
            val K_SUSPEND_FUNCTION = KSuspendFunction(BuiltInNames.KOTLIN_REFLECT, "KSuspendFunction")
        }
    }

    /**
     * Appends i straight onto the class name, so FUNCTION with i = 2 gives "Function2" and
     * K_SUSPEND_FUNCTION with i = 0 gives "KSuspendFunction0".
     */
    fun numberedName(i: Int): ClassIdName {
        return ClassIdName.of("$className$i")
    }

    /**
     * Prints the package's string form, a dot, then the class name with a literal N, e.g.
     * "….FunctionN".
     */
    override fun toString(): String {
        return "$packageName.${className}N"
    }
}
