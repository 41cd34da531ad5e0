package unnamed

/** The withdrawal form's hold on the withdrawal repository (addresses, payouts). */
internal class AddressRepository(val repository: WithdrawalRepositoryImpl)
