/*
 * Groups seven Day flags, Monday through Sunday, into a repeat pattern. Gson maps it from the keys
 * mon to sun, and in a Parcel it is sent as seven consecutive ints. Reading from a Parcel is done
 * by SelectedDaysCreator, which must read the days in the same mon-to-sun order that writeToParcel
 * writes them.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import i.u.b.j;

/**
 * Schedule selected days data
 * @param: days consisting of monday, tuesday, .. sunday
 * @constructor: creates SelectedDays from Day data above passed
 */
public final class SelectedDays implements Parcelable {

    @SerializedName("mon")
    public final Day mon;
    @SerializedName("tue")
    public final Day tue;
    @SerializedName("wed")
    public final Day wed;
    @SerializedName("thu")
    public final Day thu;
    @SerializedName("fri")
    public final Day fri;
    @SerializedName("sat")
    public final Day sat;
    @SerializedName("sun")
    public final Day sun;

    public SelectedDays(Day mon, Day tue, Day wed, Day thu, Day fri, Day sat, Day sun) {
        j.e(mon, "mon");
        j.e(tue, "tue");
        j.e(wed, "wed");
        j.e(thu, "thu");
        j.e(fri, "fri");
        j.e(sat, "sat");
        j.e(sun, "sun");
        this.mon = mon;
        this.tue = tue;
        this.wed = wed;
        this.thu = thu;
        this.fri = fri;
        this.sat = sat;
        this.sun = sun;
    }

    /**
     * Uses a separate creator class, which builds SelectedDays instances from the seven ints.
     */
    public static final Parcelable.Creator<SelectedDays> CREATOR = new SelectedDaysCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectedDays)) {
            return false;
        }
        SelectedDays selectedDays = (SelectedDays)other;
        if (!j.a(mon, selectedDays.mon)) {
            return false;
        }
        if (!j.a(tue, selectedDays.tue)) {
            return false;
        }
        if (!j.a(wed, selectedDays.wed)) {
            return false;
        }
        if (!j.a(thu, selectedDays.thu)) {
            return false;
        }
        if (!j.a(fri, selectedDays.fri)) {
            return false;
        }
        if (!j.a(sat, selectedDays.sat)) {
            return false;
        }
        // Compares with Day.equals, so two instances are equal exactly when all seven flags match.
        return j.a(sun, selectedDays.sun);
    }

    @Override
    public int hashCode() {
        // Each Day hashes to 1 or 0, so this is a base-31 number of the flags with mon as the
        // highest digit. Only mon enabled gives 887503681, all seven enabled give 917087137, and
        // none gives 0.
        return sun.hashCode() + ((sat.hashCode() + ((fri.hashCode() + ((thu.hashCode() + ((wed.hashCode() + ((tue.hashCode() + (mon.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SelectedDays(mon=");
        sb.append(mon);
        sb.append(", tue=");
        sb.append(tue);
        sb.append(", wed=");
        sb.append(wed);
        sb.append(", thu=");
        sb.append(thu);
        sb.append(", fri=");
        sb.append(fri);
        sb.append(", sat=");
        sb.append(sat);
        sb.append(", sun=");
        sb.append(sun);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        j.e(out, "out");
        // The mon-to-sun order must match SelectedDaysCreator, because swapping two lines here
        // would silently move flags between days.
        mon.writeToParcel(out, flags);
        tue.writeToParcel(out, flags);
        wed.writeToParcel(out, flags);
        thu.writeToParcel(out, flags);
        fri.writeToParcel(out, flags);
        sat.writeToParcel(out, flags);
        sun.writeToParcel(out, flags);
    }
}
