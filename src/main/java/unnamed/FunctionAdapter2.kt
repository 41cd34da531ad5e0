package unnamed

class FunctionAdapter2(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : WN0(arity, boundReceiver, owner, name, signature, flags), oN0 {
    /**
     * Throws ClassCastException if receiver is not an ActionHandler. Otherwise it always returns
     * Unit.
     */
    override fun invoke(): Any? {
        (receiver as ActionHandler).handle()
        return Unit
    }
}
