/*
 * Gathers, into an insertion-ordered set, the class descriptors among a scope's classifiers whose
 * direct supertypes include the class passed as it. When includeMembers is true, it also recurses
 * into each found class's inner-class scope. Descriptors flagged by needsLookup are first
 * re-resolved by name through findClassifier.
 */
package unnamed

class ChildDescriptorCollector protected constructor() : BaseItem(0) {
    companion object {
        @JvmStatic
        fun collectDescriptors(
            it: ClassDescriptor?,
            descriptors: LinkedHashSet<ClassDescriptor?>,
            element: ClassDescriptor2,
            includeMembers: Boolean
        ) {
            for (descriptor in DescriptorLookup.getDescriptors(
                element,
                KindFilter.CLASSIFIERS,
                2
            ) as Collection<Descriptor>) {
                if (descriptor is ClassDescriptor) {
                    var requiredDescriptor: ClassDescriptor? = descriptor
                    if (requiredDescriptor!!.needsLookup()) {
                        val contributedDescriptor: Classifier? =
                            element.findClassifier(requiredDescriptor.name, LookupReason.WHEN_GET_ALL_DESCRIPTORS)
                        // An alias is followed to its target class; any other classifier, or none,
                        // gives null and the entry is skipped.
                        requiredDescriptor =
                            if (contributedDescriptor is ClassDescriptor) contributedDescriptor else if (contributedDescriptor is AliasDescriptor) contributedDescriptor.targetClass() else null
                    }

                    if (requiredDescriptor == null) {
                        continue
                    }

                    for (supertype in requiredDescriptor.typeConstructor()
                        .supertypes()) {
                        // The break stops the scan at the first matching supertype, and the set
                        // absorbs duplicates reached again through recursion.
                        if (ClassIdResolver.isSameClass(supertype, it!!.defaultType())) {
                            descriptors.add(requiredDescriptor)
                            break
                        }
                    }

                    if (includeMembers) {
                        collectDescriptors(it, descriptors, requiredDescriptor.innerClassesScope(), true)
                    }
                }
            }
        }
    }
}
