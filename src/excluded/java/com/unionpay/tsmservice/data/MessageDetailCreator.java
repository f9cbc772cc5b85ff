/*
 * Implements the raw Parcelable.Creator contract for MessageDetail. The Object-returning overrides
 * only forward to typed methods, which either call the MessageDetail(Parcel) constructor or
 * allocate a MessageDetail array whose slots start as null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator
{
    @SuppressWarnings("unchecked")
    @Override
    public final Object createFromParcel(Parcel source)
    {
        return createMessageDetail(source);
    }

    public final MessageDetail createMessageDetail(Parcel in)
    {
        return new MessageDetail(in);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object[] newArray(int size)
    {
        return newMessageDetailArray(size);
    }

    public final MessageDetail[] newMessageDetailArray(int size)
    {
        return new MessageDetail[size];
    }


}
