// Stand-in for the FlagKit library (com.murgupluoglu.flagkit), which no registry serves: the real one
// ships a flag drawable per country and looks it up by the country's ISO code. This one ships no
// flags; it resolves a drawable the app itself holds under the code's name (flag_<code>), else 0.
package com.murgupluoglu.flagkit

import android.content.Context

object FlagKit {
    /** The flag drawable of the ISO 3166 country [countryCode], or 0 when there is none. */
    fun getResId(context: Context, countryCode: String): Int =
        context.resources.getIdentifier("flag_" + countryCode.lowercase(), "drawable", context.packageName)
}
