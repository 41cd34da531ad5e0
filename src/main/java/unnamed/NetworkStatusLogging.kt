/*
 * Suspend block that logs each network status it receives. create copies the status into a fresh
 * instance, invoke runs that copy at once, and invokeSuspend tags the logger and then logs the
 * status text.
 */
package unnamed

@CoroutineDebugInfo(
    c = "com.belvirel.bundle.data.network.networkManager.NetworkStatusProviderImpl\$networkStatus\$6",
    f = "NetworkStatusProvider.kt",
    l = [],
    m = "invokeSuspend"
)
class NetworkStatusLogging(
    val provider: NetworkStatusProviderImpl,
    continuation: ResumeHandle<in NetworkStatusLogging>?
) : SuspendBlock(2, continuation as ResumeHandle<Any?>?), Function2<Any?, Any?, Any?> {
    var status: Any? = null

    override fun create(value: Any?, completion: ResumeHandle<*>): ResumeHandle<Unit> {
        val block = NetworkStatusLogging(provider, completion as ResumeHandle<in NetworkStatusLogging>)
        block.status = value
        return block as ResumeHandle<Unit>
    }

    override fun invoke(obj: Any?, completion: Any?): Any? {
        // obj must be a Status or null; any other type throws ClassCastException here.
        return (create(obj as NetworkStatusProvider.Status?, completion as ResumeHandle<*>) as NetworkStatusLogging).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        ResultChecks.throwOnFailure(obj)
        val m = status as NetworkStatusProvider.Status?
        val i = provider.tagHolder.value as String?
        val logger = Logger2.forest
        // Uses the provider's tagHolder string as the tag, or the display name of
        // NetworkStatusProviderImpl's class when that string is null. A null status still sets the
        // tag but logs nothing.
        logger.tag(i ?: ReflectionBridge.factory.classFor(NetworkStatusProviderImpl::class.java).displayName().toString())
        m?.let { logger.log(it.toString()) }
        return Unit
    }
}
