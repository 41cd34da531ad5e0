package unnamed

internal interface InputFieldContract {

    val errors: EventStream<String>

    val isValid: Boolean

    var text: String

    var hint: String

    fun reset()

}
