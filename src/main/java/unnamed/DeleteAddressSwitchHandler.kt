package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import unnamed.Resource.ResourceState
import unnamed.Resource.ResourceState.Failure
import unnamed.Resource.ResourceState.Loading
import unnamed.Resource.ResourceState.ResourceSuccess

/**
 * Обработчик результатов удаления адреса.
 *
 * При успехе показывает пользователю сообщение об удалении,
 * перезагружает данные и вызывает колбэк подтверждения удаления.
 *
 * @param navigator ViewModel через которую отображаются сообщения и загружаются данные.
 * @param onDeleted Колбэк, вызываемый при успешном удалении адреса.
 */
class DeleteAddressSwitchHandler(
    private val navigator: AddressWhitelistViewModel,
    private val onDeleted: OnSuccessCallback,
) {

    /**
     * Обрабатывает состояние удаления адреса.
     * @param state Текущее состояние [ResourceState].
     */
    suspend operator fun invoke(state: ResourceState<String, *>) {
        // Loading and Failure do nothing here, so a failed deletion shows no message. On success
        // the message is shown, the initial data is reloaded, and only then is onDeleted called.
        when (state) {
            is Loading -> Unit
            is ResourceSuccess -> {
                // Показываем сообщение об успехе
                navigator.showMessage(
                    StringResources.resourceValue(R.string.address_has_been_deleted),
                    AlertVariant.INFORMATION,
                    PaddingValues(bottom = 72.dp),
                )
                // Перезагружаем данные
                navigator.loadInitialData()
                // Вызываем колбэк подтверждения удаления
                onDeleted()
            }

            is Failure -> Unit
        }
    }
}
