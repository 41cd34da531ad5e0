package unnamed

/**
 * Passes text unchanged to TextBase and adds no behaviour of its own.
 */
public class TextWrapper(
    text: CharSequence
) : TextBase(text)
