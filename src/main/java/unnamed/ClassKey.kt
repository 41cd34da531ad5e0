/*
 * Wraps a class descriptor as a receiver key whose equality, hash and text all come from that
 * descriptor. Two keys built on equal descriptors therefore match in hash-based collections.
 */
package unnamed

internal class ClassKey(private val classDescriptor: ClassDescriptor) : ClassReceiver, Presentable {

    private val declaration: ClassDescriptor = classDescriptor

    override val result: ClassDescriptor
        get() = this.classDescriptor

    override val type: SimpleTypeRefinement?
        get() = this.classDescriptor.toType()

    override fun equals(other: Any?): Boolean {
        if (other !is ClassKey) {
            return false
        } else {
            val ts = other as ClassKey
            val ts0 = if (ts != null) ts.classDescriptor else null

            return classDescriptor == ts0
        }
    }

    override fun hashCode() = this.classDescriptor.hashCode()

    override fun toString() = "Class{" + this.classDescriptor.toType() + "}"

}
