package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberListState(list: List<Any>, onLoadMore: Callback<Unit>, isHiddenDisabled: Callback<Unit>): ListStateHolder {
	val listConfig = ListConfig(0)
	val provider = remember(list, isHiddenDisabled) {
		ListSource(onLoadMore, isHiddenDisabled, list)
	}
	val listLayoutProvider = ListLayoutProvider.create(
		config = listConfig,
		sourceFactory = provider
	)
	
	// Remembered with the list and source as keys, so the holder is rebuilt when either changes.
	return remember(list, provider) {
		ListStateHolder(listLayoutProvider, list)
	}
}
