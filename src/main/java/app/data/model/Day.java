/*
 * Holds one flag for a single day of a schedule's repeat pattern. Gson maps it under the key
 * isEnabled, and it travels between Android components as a Parcel holding one int.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import i.u.b.j;

/**
 * Day data
 * @param: isEnabled flags day schedule repeat
 * @constructor: creates new Day from above params
 */
public final class Day implements Parcelable {
    @SerializedName("isEnabled")
    public final boolean isEnabled;

    public Day(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public static final Parcelable.Creator<Day> CREATOR = new Parcelable.Creator<Day>() {
        @Override
        public Day createFromParcel(Parcel in) {
            j.e(in, "parcel");
            // Any nonzero int reads back as true, matching writeToParcel, which writes 1 or 0.
            return new Day(in.readInt() != 0);
        }

        @Override
        public Day[] newArray(int size) {
            return new Day[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Day)) {
            return false;
        }

        Day day = (Day)other;
        return isEnabled == day.isEnabled;
    }

    @Override
    public int hashCode() {
        // The hash is 1 when enabled and 0 when not, so two Days with the same flag, which equals
        // treats as equal, always hash alike.
        return isEnabled ? 1 : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Day(isEnabled=");
        sb.append(isEnabled);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        j.e(out, "out");
        out.writeInt(isEnabled ? 1 : 0);
    }
}
