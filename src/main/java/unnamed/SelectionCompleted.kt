package unnamed

/** The source of rate view model's effect once the picked source is saved. */
data object SelectionCompleted
