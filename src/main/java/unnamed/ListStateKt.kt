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
	
	// Remembered with no keys, so the holder keeps the first list and layout provider across
	// recompositions.
	return remember {
		ListStateHolder(listLayoutProvider, list)
	}
}
