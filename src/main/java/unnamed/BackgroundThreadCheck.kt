package unnamed

internal object BackgroundThreadCheck :
    LambdaBase<Any?>(arity = 0),
    ResultSupplier {

    /**
     * The thread name is read only when the message is built.
     */
    override fun invoke(): Any? =
        "Must be called on a background thread, was called on ${ThreadChecker.threadInfo.currentName()}."
}
