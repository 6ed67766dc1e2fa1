/*
 * Rebuilds a SelectedDays by reading seven Day values from the parcel. Java evaluates the
 * constructor arguments left to right, so the values fill mon through sun in the order
 * writeToParcel writes them.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import i.u.b.j;

public final class SelectedDaysCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        j.e(parcel, "parcel");
        return new SelectedDays(Day.CREATOR.createFromParcel(parcel), Day.CREATOR.createFromParcel(parcel), Day.CREATOR.createFromParcel(parcel), Day.CREATOR.createFromParcel(parcel), Day.CREATOR.createFromParcel(parcel), Day.CREATOR.createFromParcel(parcel), Day.CREATOR.createFromParcel(parcel));
    }

    @Override
    public Object[] newArray(int size) {
        return new SelectedDays[size];
    }
}
