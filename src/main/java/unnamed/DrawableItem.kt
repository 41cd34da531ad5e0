/*
 * Holds a drawable with its selected flag and color filter. Equality and hash use the same three
 * fields, so two items match only when all three do.
 */
package unnamed

import android.graphics.drawable.Drawable

data class DrawableItem(  val drawable: Drawable, val isSelected: Boolean, val colorFilter: DataSource2   ) : LoadResult() {
	override fun equals(  other: Any?   ): Boolean {
		if (  this === other  ) return true
		if (  other !is DrawableItem  ) return false
		if (  drawable != other.drawable  ) return false
		if (  isSelected != other.isSelected  ) return false
		if (  colorFilter != other.colorFilter  ) return false
		return true
	}
	override fun hashCode(): Int {
		var result = drawable.hashCode()
		result = 31 * result + isSelected.hashCode()
		result = 31 * result + colorFilter.hashCode()
		return result
	}
}
