/*
 * Recreates TransactionDetail objects from a Parcel through the TransactionDetail(Parcel)
 * constructor. newTransactionDetailArray backs newArray with a fresh TransactionDetail array of
 * the given size, and every entry in it starts as null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator
{
    @SuppressWarnings("unchecked")
    @Override
    public final Object createFromParcel(Parcel source)
    {
        return createTransactionDetail(source);
    }

    public final TransactionDetail createTransactionDetail(Parcel in)
    {
        return new TransactionDetail(in);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object[] newArray(int size)
    {
        return newTransactionDetailArray(size);
    }

    public final TransactionDetail[] newTransactionDetailArray(int size)
    {
        return new TransactionDetail[size];
    }


}
