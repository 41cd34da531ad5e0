/*
 * Interface that adds no members to those of ByteSourceUtil.
 */
package unnamed

interface ScrollableHost : ByteSourceUtil
