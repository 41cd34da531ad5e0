package unnamed

/** What the project creation screen tells its navigation. */
sealed interface ProjectCreationEvent {
    /** The server created the project: back to the merchant's settings, which now show its key. */
    data object ProjectCreated : ProjectCreationEvent
}
