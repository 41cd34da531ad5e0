/*
 * A bound function reference; invoking it casts the receiver to PersonalNavigator and calls
 * navigateBack.
 */
package unnamed

class RefreshFunctionReference(
    p0: Int,
    p1: Any?,
    p2: Class<*>,
    p3: String,
    p4: String,
    p5: Int
) : FunctionReferenceBase(p0, p1, p2, p3, p4, p5), Function0<Unit> {
    override fun invoke() {
        (receiver as PersonalNavigator).navigateBack()
    }
}
