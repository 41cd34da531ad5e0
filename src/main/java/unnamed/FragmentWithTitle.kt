/*
 * Passes its constructor arguments unchanged to TitledPagerAdapter and adds nothing of its own.
 */
package unnamed

import androidx.fragment.app.f

class FragmentWithTitle(
	fm: f,
	title: String) : TitledPagerAdapter(fm, title)
