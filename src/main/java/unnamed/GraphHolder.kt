package unnamed

import androidx.navigation.NavGraphBuilder
import com.belvirel.navigation.core.Graph

/** Holds the root graph the NavHost starts at and registers every root graph into it. */
interface GraphHolder {
    val startDest: Graph

    fun setStartDest(graph: Graph)

    fun registerGraph(navGraph: NavGraphBuilder, router: NavRouter)
}
