/*
 * Collects binding visitors per member signature into the shared bindings map. ScopedBinding
 * gathers the items of one array and stores them under its key only if any were added.
 * IndexedBinding files each indexed element under the key plus '@' and the index. Excluded targets
 * get no visitor.
 */
package unnamed

internal class ValueBinder(
    val backend: BinderBackend<Any, Any>,
    val bindings: HashMap<MemberSignature, List<Any>>,
    val tracker: TreeWalker,
    map: HashMap<*, *>,
) {
    open inner class ScopedBinding(val key: MemberSignature) : TreeWalker.ArrayVisitor {
        val items = ArrayList<Any>()

        override fun onElement(t: TargetId, holder: AnnotationHolder): TreeWalker.Visitor? {
            // Исключённые цели не обрабатываются
            return if (ExcludedTargets.ids.contains(t)) {
                null
            } else {
                // This cast throws ClassCastException if the backend is not a
                // DefaultBinderBackend.
                val impl = backend as DefaultBinderBackend
                BindingVisitor(impl, TypeResolution.resolve(impl.context, t, impl.lookup), t, items, holder)
            }
        }

        override fun onEndArray() {
            if (items.isNotEmpty()) {
                bindings[key] = items
            }
        }
    }

    inner class IndexedBinding(key: MemberSignature) : ScopedBinding(key) {
        fun createCall(index: Int, t: TargetId, holder: AnnotationHolder): BindingVisitor? {
            // For example, key "a" and index 2 give the path "a@2".
            val path = MemberSignature(key.signature + '@' + index)
            // The bucket is created before the exclusion check, so an excluded target still leaves
            // an empty list.
            val bucket = bindings.getOrPut(path) { ArrayList() }
            return if (ExcludedTargets.ids.contains(t)) {
                null
            } else {
                val impl = backend as DefaultBinderBackend
                BindingVisitor(impl, TypeResolution.resolve(impl.context, t, impl.lookup), t, bucket, holder)
            }
        }
    }

    fun keyFor(classIdName: ClassIdName, forbiddenNames: String): IndexedBinding {
        return IndexedBinding(MemberSignature(classIdName.asString() + forbiddenNames))
    }
}
