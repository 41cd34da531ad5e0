/*
 * Specializes BaseUseCase with Unit, Int and String, adding no logic.
 */
package unnamed

class OfferStateMapper(dispatcher: DataFetcher) : BaseUseCase<Unit, Int, String>(dispatcher)
