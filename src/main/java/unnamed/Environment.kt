package unnamed

/** The server environment the app talks to; the stored name is one of these constant names. */
enum class Environment {
    Prod,
    Stage,
}
