/*
 * TextBase subclass that adds nothing and only passes its CharSequence on to TextBase.
 */
package unnamed

class SequenceWrapper(input: CharSequence) : TextBase(input) {

}
