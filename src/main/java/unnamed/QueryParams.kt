package unnamed

/** The id a delete request takes ([query]: a trusted address's uuid for CredentialCheckUseCase). */
data class QueryParams(val query: String)
