/*
 * Adds nothing to TabSpec; it only fixes the parent's type to androidx.fragment.app.f.
 */
package unnamed

class FragmentTabSpec(
    parent: androidx.fragment.app.f,
    tag: String?
) : TabSpec(parent, tag)
