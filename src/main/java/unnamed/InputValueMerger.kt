package unnamed

import java.util.function.BiFunction

/**
 * Joins two values a form gives under one request field: the later input's value wins.
 */
class InputValueMerger : BiFunction<String, String, String> {
    override fun apply(old: String, new: String): String = new
}
