package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/** The support chat's navigator: its arguments (the ticket) and back, all from BaseScreenHolder2. */
class SupportChatPresenter(
    router: NavRouter,
    key: KClass<Screen.SupportChat>?,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.SupportChat>(router, key, clearArgsOnRead), SupportChatNavigation
