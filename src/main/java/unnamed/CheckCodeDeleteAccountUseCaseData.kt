package unnamed

/**
 * Входная модель для юз-кейса деактивации аккаунта.
 */
data class CheckCodeDeleteAccountUseCaseData( val types: ArrayList<CheckCodeInteractor.Type>,

)
