/*
 * Parcelable.Creator for AppStatus: each raw override forwards to a typed helper, so a Parcel
 * yields a new AppStatus built by its Parcel constructor and a size yields an AppStatus array of
 * that length.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppStatusCreator implements Parcelable.Creator {
    public final AppStatus createAppStatus(Parcel parcel) {
        return new AppStatus(parcel);
    }

    public final AppStatus[] newAppStatusArray(int size) {
        return new AppStatus[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return newAppStatusArray(size);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createAppStatus(parcel);
    }
}
