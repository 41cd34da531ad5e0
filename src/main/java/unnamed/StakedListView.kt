/*
 * View contract navigable to Screen.StakedList, adding showStakedCoinInfo and close.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface StakedListView : NavigableView<Screen.StakedList> {
    fun showStakedCoinInfo(info: Screen.StakedCoinInfo)
    fun close()
}
