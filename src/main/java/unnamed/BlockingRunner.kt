package unnamed

object BlockingRunner {
    @JvmStatic
    fun runBlocking(holder: ScopedMapHolder): Boolean {
        // Blocks the calling thread until StageUrlCheck finishes; the result is cast to Boolean.
        return CoroutineBuilders.runBlocking(
            RunContext.INSTANCE,
            StageUrlCheck(holder, null),
        ) as Boolean
    }
}
