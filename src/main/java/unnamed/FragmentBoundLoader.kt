/*
 * Passes a fragment and tag to FragmentBoundComponent and adds nothing else.
 */
package unnamed

class FragmentBoundLoader(fragment: androidx.fragment.app.f, tag: String) : FragmentBoundComponent(fragment, tag)
