package unnamed

/**
 * Mutable text holder. Implementations decide where the value is kept.
 */
interface TextStore {
    var text: String
}
