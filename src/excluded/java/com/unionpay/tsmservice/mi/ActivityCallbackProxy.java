/*
 * Client-side Binder proxy that forwards activity events to a remote ITsmActivityCallback object.
 * onActivityEvent packs its two strings, its int and an optional Bundle into a pooled Parcel and
 * sends them as transaction code 1. If the transaction is not handled and ActivityCallbackHolder
 * has a default implementation, the call goes to that default. Otherwise any exception the remote
 * side wrote to the reply is rethrown.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ActivityCallbackProxy implements ActivityCallback {
    public static ActivityCallback sDefaultImpl;
    private IBinder mRemote;

    ActivityCallbackProxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    @Override
    public final void onActivityEvent(String str, String str2, int i, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // This descriptor must match the one the receiving side checks with enforceInterface,
            // or the call is rejected.
            data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmActivityCallback");
            data.writeString(str);
            data.writeString(str2);
            data.writeInt(i);
            // The 1 or 0 marker lets the reader tell a null Bundle from a written one; a null
            // bundle writes only the 0.
            if (bundle != null) {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            if (this.mRemote.transact(1, data, reply, 0) || ActivityCallbackHolder.getDefaultImpl() == null) {
                reply.readException();
                return;
            }
            ActivityCallbackHolder.getDefaultImpl().onActivityEvent(str, str2, i, bundle);
        } finally {
            // Both parcels return to the pool even when transact or the fallback call throws.
            reply.recycle();
            data.recycle();
        }
    }
}
