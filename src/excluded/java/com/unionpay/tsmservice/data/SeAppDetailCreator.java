/*
 * Parcelable.Creator for SeAppDetail: createFromParcel and newArray return Object and delegate to
 * typed helpers that call the SeAppDetail(Parcel) constructor or allocate a sized array.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {
    public final SeAppDetail createSeAppDetail(Parcel parcel) {
        return new SeAppDetail(parcel);
    }

    public final SeAppDetail[] newSeAppDetailArray(int size) {
        // A size of zero gives an empty array, and a negative size throws
        // NegativeArraySizeException.
        return new SeAppDetail[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return newSeAppDetailArray(size);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createSeAppDetail(parcel);
    }
}
