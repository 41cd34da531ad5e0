/*
 * Lets implementers expose a read-only descriptor of type pT.
 */
package unnamed

public interface DescriptorProvider {

    public val descriptor: pT
}
