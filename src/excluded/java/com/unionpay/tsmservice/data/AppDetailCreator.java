/*
 * Builds AppDetail objects for Android parcel unmarshalling. createFromParcel passes the Parcel
 * straight to the AppDetail(Parcel) constructor, and newArray returns a new AppDetail array of the
 * given length with every slot null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDetailCreator implements Parcelable.Creator
{
    @SuppressWarnings("unchecked")
    @Override
    public final Object createFromParcel(Parcel source)
    {
        return createAppDetail(source);
    }

    public final AppDetail createAppDetail(Parcel in)
    {
        return new AppDetail(in);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object[] newArray(int size)
    {
        return newAppDetailArray(size);
    }

    public final AppDetail[] newAppDetailArray(int size)
    {
        return new AppDetail[size];
    }

}
