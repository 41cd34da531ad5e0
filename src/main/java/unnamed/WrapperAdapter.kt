/*
 * Builds a BaseWrapper over base and also implements Wrapper.
 */
package unnamed

class WrapperAdapter(base: WrapperSource, options: WrapperOptions) : BaseWrapper(base), Wrapper
