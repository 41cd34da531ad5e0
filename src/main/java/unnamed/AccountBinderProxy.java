/*
 * Client-side proxy that reads an Account from a remote binder. getAccount sends an empty request
 * as transaction code 2 and decodes a typed Account from the reply.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AccountBinderProxy extends BinderProxyBase implements AccountSource {
    public AccountBinderProxy(IBinder remote, String interfaceDescriptor) {
        super(remote, interfaceDescriptor);
    }

    @Override
    public final Account getAccount() throws RemoteException {
        Parcel data = obtainData();
        Parcel reply = transact(data, 2);
        Account account = (Account) ParcelReader.readTyped(reply, Account.CREATOR);
        // The reply parcel is recycled only after the Account has been read out of it.
        reply.recycle();
        return account;
    }
}
