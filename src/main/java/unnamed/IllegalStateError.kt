/*
 * Unchecked exception; neither constructor sets a message or cause.
 */
package unnamed

class IllegalStateError : RuntimeException {
    constructor() : super()

    constructor(code: Int) : super()
}
