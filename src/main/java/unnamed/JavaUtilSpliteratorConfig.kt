/*
 * Mode 0 returns its argument unchanged. Any other mode casts the argument to a FunctionScope,
 * which throws for other types, and declares a java/util/Spliterator return with two
 * TagConstants.standard entries.
 */
package unnamed

class JavaUtilSpliteratorConfig(@JvmField val mode: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                return o
            }
            else -> {}
        }
        val a_ = o as SignatureBuilder.ClassScope.FunctionScope
        val s = "java/util/" + "Spliterator"
        val c2 = TagConstants.standard
        val c = arrayOf(c2, c2)
        a_.returns(s, *c)
        return Unit
    }

    companion object {
        @JvmField
        val defaultInstance = JavaUtilSpliteratorConfig(0)
    }
}
