package unnamed

// Body of the coroutine that feeds the upstream flow into the shared flow according to the start policy.
suspend fun <T> LaunchScope.launchSharing(
    started: SharingStartedPolicy,
    upstream: Flow<T>,
    shareSubscription: ShareSubscription<T>,
    initialValue: T
) {
    when {
        // Policies are compared by identity, so an equal but separate policy instance falls
        // through to the generic branch.
        started === SharingStartedPolicy.Defaults.backoffPolicy -> {
            // Always start
            upstream.collect(shareSubscription)
        }
        started === SharingStartedPolicy.Defaults.timeoutPolicy -> {
            // Start on first subscriber and never stop
            shareSubscription.subscriptionCount.first { it > 0 }
            upstream.collect(shareSubscription)
        }
        else -> {
            // other strategy
            started.createFlow(shareSubscription.subscriptionCount)
                .distinct()
                .collectLatest {
                    when (it) {
                        SharingCommand.START -> upstream.collect(shareSubscription)
                        SharingCommand.STOP -> { /* do nothing */
                        }
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                            // Without an initial value the replay cache is cleared. Otherwise the
                            // initial value is emitted again for later subscribers.
                            if (initialValue === ShareSymbols.noValue) {
                                shareSubscription.reset()
                            } else {
                                shareSubscription.tryEmit(initialValue)
                            }
                        }
                    }
                }
        }
    }
}
