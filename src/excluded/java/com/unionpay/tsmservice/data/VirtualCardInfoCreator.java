/*
 * Rebuilds VirtualCardInfo from a Parcel through the VirtualCardInfo(Parcel) constructor, and
 * allocates VirtualCardInfo arrays. The typed helpers are public, so a caller can use them
 * directly instead of casting the Object results of the raw interface methods.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class VirtualCardInfoCreator implements Parcelable.Creator
{
    @SuppressWarnings("unchecked")
    @Override
    public final Object createFromParcel(Parcel source)
    {
        return createVirtualCardInfo(source);
    }

    public final VirtualCardInfo createVirtualCardInfo(Parcel in)
    {
        return new VirtualCardInfo(in);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object[] newArray(int size)
    {
        return newVirtualCardInfoArray(size);
    }

    public final VirtualCardInfo[] newVirtualCardInfoArray(int size)
    {
        return new VirtualCardInfo[size];
    }
}
