/*
 * Returns the Java Method behind a function's metadata, or null when no callable, caller or Method
 * member is found.
 */
package unnamed

import java.lang.reflect.Method

// Class: MethodResolver
// Super: Object

object MethodResolver {
    @JvmStatic
    fun resolveMethod(function: FunctionMetadata<*>): Method? {
        val callable = ReflectionUtils.toCallableImpl(function)
        return callable?.caller()?.member() as? Method
    }
}
