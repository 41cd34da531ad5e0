package unnamed

/** Checks the codes a transfer asked for; success carries the wallets' new balances. */
interface CheckCodeRepository {
    suspend fun check(codes: List<BatchItem>): Result2<TransferCheckCodeModel?, CodeConfirmErrorModel>
}
