/*
 * Holds the suspended state of getKycAccessToken: invokeSuspend stores the delivered result in
 * this object and calls getKycAccessToken again with it, so the method gets back its saved fields
 * and label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.belvirel.bundle.data.network.repository.UserSettingsRepositoryImpl", f = "UserSettingsRepository.kt", l = 258, m = "getKycAccessToken")
public final class FetchProfileContinuation extends ContinuationImpl {
    public UserSettingsRepositoryImpl savedRepository;
    public ServiceHolder savedHolder;
    public Object result;
    public int label;
    public final UserSettingsRepositoryImpl repository;

    public FetchProfileContinuation(UserSettingsRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while leaving its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return repository.getKycAccessToken(this);
    }
}
