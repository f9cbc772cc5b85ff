/*
 * Client-side Binder proxy for a remote ITsmProgressCallback: onProgress writes the interface
 * token and the progress int into a pooled Parcel and sends it as transaction code 1.
 */
package com.unionpay.tsmservice.mi;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ProgressCallbackProxy implements ProgressCallback {
    public static ProgressCallback sDefaultImpl;
    private IBinder mRemote;

    ProgressCallbackProxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    @Override
    public final void onProgress(int i) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmProgressCallback");
            data.writeInt(i);
            // If transact returns false and ProgressCallbackHolder has a default, the call is made
            // locally on that default; otherwise any remote exception in the reply is rethrown,
            // and the finally block recycles both parcels.
            if (this.mRemote.transact(1, data, reply, 0) || ProgressCallbackHolder.getDefaultImpl() == null) {
                reply.readException();
                return;
            }
            ProgressCallbackHolder.getDefaultImpl().onProgress(i);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
