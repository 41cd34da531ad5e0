/*
 * Reads tokens from a JSON-like string. Before each token it skips spaces, newlines, carriage
 * returns, tabs, block comments and line comments. skipWhitespace moves the shared position field,
 * which every other method then reads, and -1 marks an exhausted cursor. consumeNextToken steps
 * past the token character, while peekNextToken leaves the position on it. Both return 10 when no
 * character is left.
 */
package unnamed

class JsonStringLexer(string: String) : AbstractStringLexer(string) {

    override fun expectChar(expected: Char) {
        var position = skipWhitespace()
        val source = input
        // At end of input the position is set to -1 before the missing character is reported.
        if (position >= source.length || position == -1) {
            this.position = -1
            failExpected(expected)
        }
        val c = source[position]
        // The cursor moves past the character before it is compared with the expected one.
        this.position = ++position
        if (c != expected) failExpected(expected)
    }

    override fun consumeNextToken(): Byte {
        val source = input
        val cpos = skipWhitespace()
        if (cpos >= source.length || cpos == -1) return 10
        this.position = cpos + 1
        return AnnotationOps.tokenClassOf(source[cpos])
    }

    override fun peekNextToken(): Byte {
        val source = input
        val cpos = skipWhitespace()
        if (cpos >= source.length || cpos == -1) return 10
        this.position = cpos
        return AnnotationOps.tokenClassOf(source[cpos])
    }

    override fun canConsumeValue(): Boolean {
        var cpos = skipWhitespace()
        val length = input.length
        // Returns false at end of input or on a separator or closing bracket; for example, " ]"
        // gives false. The skip still moves position.
        return !(cpos >= length || cpos == -1 || input[cpos].let { it == ',' || it == ':' || it == ']' || it == '}' })
    }

    override fun skipWhitespace(): Int {
        var cpos = this.position
        if (cpos == -1) return cpos
        val source = input

        while (cpos < source.length) {
            when (source[cpos]) {
                ' ', '\n', '\r', '\t' -> ++cpos
                '/' -> {
                    // A slash as the last character is not a comment, so the loop stops with
                    // position on it.
                    if (cpos + 1 >= source.length) break
                    if (source[cpos + 1] == '*') {
                        cpos += 2 // consume COMMENT_START
                        cpos = source.indexOf("*/", cpos)
                        // For an unclosed block comment, position is moved to the end of input
                        // before failing.
                        if (cpos == -1) {
                            this.position = source.length
                            fail("Expected end of the block comment: \"*/\", but had EOF instead")
                        }
                        cpos += 2 // consume COMMENT_END
                        continue
                    } else if (source[cpos + 1] == '/') {
                        cpos += 2 // consume in-line COMMENT_START
                        cpos = source.indexOf('\n', cpos)
                        // A line comment with no newline runs to the end; otherwise the newline is
                        // consumed as whitespace on the next pass.
                        if (cpos == -1) cpos = source.length
                        continue
                    }
                    break
                }
                else -> break
            }
        }
        this.position = cpos
        return cpos
    }
}
