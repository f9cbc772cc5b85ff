/*
 * Rebuilds NinePatchInfo objects from a Parcel. createFromParcel and newArray satisfy the untyped
 * Parcelable.Creator contract by delegating to helpers that return NinePatchInfo and
 * NinePatchInfo[], and a negative size throws NegativeArraySizeException.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return parseFromParcel(parcel);
    }

    public final NinePatchInfo parseFromParcel(Parcel parcel) {
        return new NinePatchInfo(parcel);
    }

    public final NinePatchInfo[] createArray(int i) {
        return new NinePatchInfo[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return createArray(i);
    }
}
