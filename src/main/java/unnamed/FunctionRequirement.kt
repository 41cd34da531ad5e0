/*
 * Provides rules that check a function's receivers. Each rule returns its constructor message as
 * its description.
 */
package unnamed

sealed class FunctionRequirement(  val message: String   ) : ValidationRule {
    abstract override fun isValid(  context: FunctionInfo   ): Boolean
    override fun getDescription(): String {
        return message
    }
    object MemberFunctionRequirement : FunctionRequirement(  "must be a member function"   ) {
        override fun isValid(  context: FunctionInfo   ): Boolean {
            // Only a dispatch receiver counts, so a top-level extension function fails.
            return context.dispatchReceiver != null
        }
    }
    object MemberOrExtensionRequirement : FunctionRequirement(  "must be a member or an extension function"   ) {
        override fun isValid(  context: FunctionInfo   ): Boolean {
            // Either receiver is enough, so members and extensions both pass.
            return context.dispatchReceiver != null || context.extensionReceiver != null
        }
    }
}
