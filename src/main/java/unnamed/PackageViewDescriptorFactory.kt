/*
 * Factory contract for package view descriptors, published under a CapabilityKey in its companion,
 * with a default singleton that builds a PackageViewDescriptor directly from the module, name and
 * storage manager.
 */
package unnamed

interface PackageViewDescriptorFactory {

    companion object {
        val capability = CapabilityKey("PackageViewDescriptorFactory")
    }

    fun createPackageViewDescriptor(
        module: ModuleDescriptor,
        fqName: ClassIdKey,
        lockManager: StorageManager,
    ): PackageViewDescriptor

    object DefaultPackageViewDescriptorFactory : PackageViewDescriptorFactory {
        override fun createPackageViewDescriptor(
            module: ModuleDescriptor,
            fqName: ClassIdKey,
            lockManager: StorageManager,
        ): PackageViewDescriptor {
            return PackageViewDescriptor(module, fqName, lockManager)
        }
    }
}
