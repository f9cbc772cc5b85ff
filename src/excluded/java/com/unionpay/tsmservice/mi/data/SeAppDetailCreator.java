/*
 * Rebuilds SeAppDetail objects from a Parcel. The untyped Creator methods delegate to typed
 * helpers: one passes the Parcel to SeAppDetail's constructor, and the other allocates an array of
 * null SeAppDetail references.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return parseFromParcel(parcel);
    }

    public final SeAppDetail parseFromParcel(Parcel parcel) {
        return new SeAppDetail(parcel);
    }

    public final SeAppDetail[] createArray(int i) {
        return new SeAppDetail[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return createArray(i);
    }
}
