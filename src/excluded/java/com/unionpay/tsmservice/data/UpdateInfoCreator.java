/*
 * Creates UpdateInfo values for parceling. createFromParcel delegates to createUpdateInfo, which
 * calls the UpdateInfo(Parcel) constructor, and newArray delegates to newUpdateInfoArray, which
 * allocates an UpdateInfo array of the requested length.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator
{
    @SuppressWarnings("unchecked")
    @Override
    public final Object createFromParcel(Parcel source)
    {
        return createUpdateInfo(source);
    }

    public final UpdateInfo createUpdateInfo(Parcel in)
    {
        return new UpdateInfo(in);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object[] newArray(int size)
    {
        return newUpdateInfoArray(size);
    }

    public final UpdateInfo[] newUpdateInfoArray(int size)
    {
        return new UpdateInfo[size];
    }
}
