/*
 * Turns a Parcel into a NinePatchInfo by handing it to the NinePatchInfo(Parcel) constructor, and
 * allocates NinePatchInfo arrays on request. A size of zero gives an empty array, and a negative
 * size makes newArray throw NegativeArraySizeException.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator
{
    @SuppressWarnings("unchecked")
    @Override
    public final Object createFromParcel(Parcel source)
    {
        return createNinePatchInfo(source);
    }

    public final NinePatchInfo createNinePatchInfo(Parcel in)
    {
        return new NinePatchInfo(in);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object[] newArray(int size)
    {
        return newNinePatchInfoArray(size);
    }

    public final NinePatchInfo[] newNinePatchInfoArray(int size)
    {
        return new NinePatchInfo[size];
    }
}
