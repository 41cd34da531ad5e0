/*
 * Holds the fields of a suspended createTicket call; on resumption it stores the result in
 * response, sets the sign bit of flags while keeping its lower bits, and re-enters
 * repository.createTicket with three null arguments and itself as continuation.
 */
package unnamed

class CreateTicketContinuation(val repository: SupportRepositoryImpl, completion: ContinuationImpl?): ContinuationImpl(completion)
{
    var files: Collection<*>? = null
    var service: SupportRepositoryImpl? = null
    var request: Any? = null
    var ticket: TicketPart? = null
    var subject: String? = null
    var ticketId: String? = null
    var fileList: Collection<*>? = null
    var iterator: Iterator<*>? = null
    var response: Any? = null
    var flags: Int = 0
    override fun invokeSuspend(result: Any?): Any?
    {
        this.response = result
        this.flags = flags or Int.MIN_VALUE
        return repository.createTicket(null, null, null, this)
    }
}
