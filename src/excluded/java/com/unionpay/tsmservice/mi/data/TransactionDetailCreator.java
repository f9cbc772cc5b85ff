/*
 * Rebuilds TransactionDetail objects from a Parcel. createFromParcel hands the Parcel to
 * TransactionDetail's Parcel constructor, and newArray returns a TransactionDetail[] of the
 * requested length with every element null until filled.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return parseFromParcel(parcel);
    }

    public final TransactionDetail parseFromParcel(Parcel parcel) {
        return new TransactionDetail(parcel);
    }

    public final TransactionDetail[] createArray(int i) {
        return new TransactionDetail[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return createArray(i);
    }
}
