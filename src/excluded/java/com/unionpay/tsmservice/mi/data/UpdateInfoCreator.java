/*
 * Rebuilds UpdateInfo objects from a Parcel. The raw Parcelable.Creator methods return Object and
 * Object[] by forwarding to typed helpers that construct an UpdateInfo from the Parcel or allocate
 * an UpdateInfo array.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return parseFromParcel(parcel);
    }

    public final UpdateInfo parseFromParcel(Parcel parcel) {
        return new UpdateInfo(parcel);
    }

    public final UpdateInfo[] createArray(int i) {
        return new UpdateInfo[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return createArray(i);
    }
}
