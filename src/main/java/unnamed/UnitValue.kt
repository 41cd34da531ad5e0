package unnamed

/** Kotlin's Unit, under the name part of the app's code uses for it. */
typealias UnitValue = Unit
