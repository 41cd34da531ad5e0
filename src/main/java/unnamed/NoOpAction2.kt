package unnamed

/**
 * One shared action that does nothing when invoked.
 */
val NoOpAction2: Function0<Unit> = object : Function0<Unit> {
    override fun invoke(): Unit = Unit
}
