/*
 * Abstract ValueHolder subclass that passes its constructor value straight to ValueHolder.
 */
package unnamed

abstract class ColorSpaceBase(value: Any?) : ValueHolder(value)
