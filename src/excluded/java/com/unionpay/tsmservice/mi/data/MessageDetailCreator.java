/*
 * Rebuilds MessageDetail objects from a Parcel. The raw Parcelable.Creator methods forward to
 * typed helpers, which call MessageDetail's Parcel constructor or allocate an array whose slots
 * all start as null.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return parseFromParcel(parcel);
    }

    public final MessageDetail parseFromParcel(Parcel parcel) {
        return new MessageDetail(parcel);
    }

    public final MessageDetail[] createArray(int i) {
        return new MessageDetail[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return createArray(i);
    }
}
