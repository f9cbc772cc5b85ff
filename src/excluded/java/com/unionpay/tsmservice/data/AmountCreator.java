/*
 * Parcelable.Creator for Amount: the raw createFromParcel and newArray overrides return Object and
 * forward to typed helpers that call the Amount(Parcel) constructor or allocate an Amount array
 * whose slots all start null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AmountCreator implements Parcelable.Creator {
    public final Amount createAmount(Parcel parcel) {
        return new Amount(parcel);
    }

    public final Amount[] newAmountArray(int size) {
        return new Amount[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return newAmountArray(size);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createAmount(parcel);
    }
}
