/*
 * Supplies SeAppListItem instances and arrays to Parcelable callers. Because the interface is used
 * raw, the Object-typed overrides delegate to typed methods, and returning an SeAppListItem[] as
 * Object[] works through array covariance.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppListItemCreator implements Parcelable.Creator
{
    @SuppressWarnings("unchecked")
    @Override
    public final Object createFromParcel(Parcel source)
    {
        return createSeAppListItem(source);
    }

    public final SeAppListItem createSeAppListItem(Parcel in)
    {
        return new SeAppListItem(in);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object[] newArray(int size)
    {
        return newSeAppListItemArray(size);
    }

    public final SeAppListItem[] newSeAppListItemArray(int size)
    {
        return new SeAppListItem[size];
    }
}
