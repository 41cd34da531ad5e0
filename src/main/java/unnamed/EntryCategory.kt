package unnamed

/** The app language to store, by its code, with the remote localization written for it. */
class EntryCategory(val language: String)
