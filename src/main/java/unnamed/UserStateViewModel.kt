package unnamed

class UserStateViewModel(

) : BaseEffectViewModel<UserScreenState, Any, Any>() {
    init {
        FlowUtils.readOnly(CacheFactory.create(UserScreenState))
    }

    /**
     * The state starts as an empty string on the default dispatcher.
     */
    val state = MutableStates.stateOf("", Dispatcher3.DEFAULT)
}
