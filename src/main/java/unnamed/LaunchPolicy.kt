package unnamed

/** What a keyed launch does when a job is already running under its key. */
enum class LaunchPolicy {
    /** Starts a new job under the key. */
    RESTART,

    /** Keeps the running job and starts none. */
    SKIP,
}
