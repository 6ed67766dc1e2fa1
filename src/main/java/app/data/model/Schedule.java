/*
 * Describes a scheduled notification: its text and priority, whether it is active, when it fires
 * and when it last fired, a repeat type and the SelectedDays it repeats on, plus creation and
 * update times. copy and the mask constructor derive new instances from bit masks, and equals and
 * hashCode cover every field. The Parcel form nests SelectedDays between repeatType and createdAt,
 * so writeToParcel, CREATOR and the SelectedDays format must stay in step.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import i.u.b.j;

/**
 * Schedule data
 * @param: id numeric id of schedule
 * @param: title of schedule notification
 * @param: content of schedule notification
 * @param: priority of schedule notification
 * @param: isActive flag for schedule
 * @param: dateTime schedule notification time
 * @param: lastNotifiedDateTime time the schedule last notified
 * @param: repeatType repeat pattern type
 * @param: selectedDays of week for repeat pattern
 * @param: createdAt new schedule as it is set
 * @param: updatedAt schedule as it is re-set
 * @constructor: creates new Schedule from the above properties
 */
public final class Schedule implements Parcelable {
    /**
     * The only mutable field. The mask constructor depends on overwriting it after it delegates to
     * the main constructor.
     */
    public int id;
    public final String title;
    public final String content;
    public final String priority;
    public final boolean isActive;
    public final long dateTime;
    public final long lastNotifiedDateTime;
    public final String repeatType;
    public final SelectedDays selectedDays;
    public final long createdAt;
    public final long updatedAt;

    /**
     * Bit masks choose, field by field, between the old schedule and the arguments: 1 id, 2 title,
     * 4 content, 8 priority, 16 isActive, 32 dateTime, 64 lastNotifiedDateTime, 128 repeatType,
     * 256 selectedDays, 512 createdAt, 1024 updatedAt. A set bit keeps the old value. Example:
     * mask 2046 sets every bit but 1, so only id comes from the argument, while mask 0 takes every
     * argument. When bit 256 is set, the same SelectedDays reference is reused, not copied.
     */
    public static Schedule copy(Schedule schedule, int id, String title, String content, String priority, boolean isActive, long dateTime, long lastNotifiedDateTime, String repeatType, SelectedDays selectedDays, long createdAt, long updatedAt, int mask) {
        int newId = (mask & 1) != 0 ? schedule.id : id;
        if ((mask & 2) != 0) {
            title = schedule.title;
        }
        if ((mask & 4) != 0) {
            content = schedule.content;
        }
        if ((mask & 8) != 0) {
            priority = schedule.priority;
        }
        boolean newIsActive = (mask & 16) != 0 ? schedule.isActive : isActive;
        long newDateTime = (mask & 32) != 0 ? schedule.dateTime : dateTime;
        long newLastNotifiedDateTime = (mask & 64) != 0 ? schedule.lastNotifiedDateTime : lastNotifiedDateTime;
        String newRepeatType = (mask & 128) != 0 ? schedule.repeatType : repeatType;
        SelectedDays newSelectedDays = (mask & 256) != 0 ? schedule.selectedDays : selectedDays;
        long newCreatedAt = (mask & 512) != 0 ? schedule.createdAt : createdAt;
        long newUpdatedAt = (mask & 1024) != 0 ? schedule.updatedAt : updatedAt;
        if (schedule != null) {
            j.e(title, "title");
            j.e(content, "content");
            j.e(priority, "priority");
            j.e(newRepeatType, "repeatType");
            j.e(newSelectedDays, "selectedDays");
            return new Schedule(newId, title, content, priority, newIsActive, newDateTime, newLastNotifiedDateTime, newRepeatType, newSelectedDays, newCreatedAt, newUpdatedAt);
        }
        throw null;
    }

    public Schedule(int id, String title, String content, String priority, boolean isActive, long dateTime, long lastNotifiedDateTime, String repeatType, SelectedDays selectedDays, long createdAt, long updatedAt) {
        j.e(title, "title");
        j.e(content, "content");
        j.e(priority, "priority");
        j.e(repeatType, "repeatType");
        j.e(selectedDays, "selectedDays");
        this.id = id;
        this.title = title;
        this.content = content;
        this.priority = priority;
        this.isActive = isActive;
        this.dateTime = dateTime;
        this.lastNotifiedDateTime = lastNotifiedDateTime;
        this.repeatType = repeatType;
        this.selectedDays = selectedDays;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public Schedule(int id, String title, String content, String priority, boolean isActive, long dateTime, long lastNotifiedDateTime, String repeatType, SelectedDays selectedDays, long createdAt, long updatedAt, int mask) {
        this(id, title, content, priority, isActive, dateTime, lastNotifiedDateTime, repeatType, selectedDays, createdAt, updatedAt);

        // Bit 1 replaces the delegated id with 0, and no other bit of mask is read here.
        this.id = (mask & 1) != 0 ? 0 : id;
    }

    public static final Parcelable.Creator<Schedule> CREATOR = new Parcelable.Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel in) {
            j.e(in, "parcel");
            // The reads follow writeToParcel exactly: id, three strings, isActive as a nonzero
            // int, dateTime, lastNotifiedDateTime, repeatType, then seven Day ints through
            // SelectedDays.CREATOR, then createdAt and updatedAt. Java's left-to-right evaluation
            // of the arguments is what keeps this order.
            return new Schedule(in.readInt(), in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readLong(), in.readLong(), in.readString(), SelectedDays.CREATOR.createFromParcel(in), in.readLong(), in.readLong());
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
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
        if (!(other instanceof Schedule)) {
            return false;
        }
        Schedule schedule = (Schedule)other;
        if (id != schedule.id) {
            return false;
        }
        if (!j.a(title, schedule.title)) {
            return false;
        }
        if (!j.a(content, schedule.content)) {
            return false;
        }
        if (!j.a(priority, schedule.priority)) {
            return false;
        }
        if (isActive != schedule.isActive) {
            return false;
        }
        if (dateTime != schedule.dateTime) {
            return false;
        }
        if (lastNotifiedDateTime != schedule.lastNotifiedDateTime) {
            return false;
        }
        if (!j.a(repeatType, schedule.repeatType)) {
            return false;
        }
        // Delegates to SelectedDays.equals, which compares each Day's flag, so two schedules with
        // separately built but matching day sets are equal.
        if (!j.a(selectedDays, schedule.selectedDays)) {
            return false;
        }
        if (createdAt != schedule.createdAt) {
            return false;
        }
        return updatedAt == schedule.updatedAt;
    }

    @Override
    public int hashCode() {
        // Combines the same fields equals checks with multiplier 31, wrapping on overflow, so
        // equal schedules hash alike. selectedDays contributes its own hash.
        return Long.hashCode(updatedAt) + ((Long.hashCode(createdAt) + (selectedDays.hashCode() + ((Long.hashCode(lastNotifiedDateTime) + ((Long.hashCode(dateTime) + (((isActive ? 1 : 0) + (((id * 31 + title.hashCode()) * 31 + content.hashCode()) * 31 + priority.hashCode()) * 31) * 31)) * 31)) * 31 + repeatType.hashCode()) * 31) * 31)) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Schedule(id=");
        sb.append(id);
        sb.append(", title=");
        sb.append(title);
        sb.append(", content=");
        sb.append(content);
        sb.append(", priority=");
        sb.append(priority);
        sb.append(", isActive=");
        sb.append(isActive);
        sb.append(", dateTime=");
        sb.append(dateTime);
        sb.append(", lastNotifiedDateTime=");
        sb.append(lastNotifiedDateTime);
        sb.append(", repeatType=");
        sb.append(repeatType);
        sb.append(", selectedDays=");
        sb.append(selectedDays);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(", updatedAt=");
        sb.append(updatedAt);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        j.e(out, "out");
        out.writeInt(id);
        out.writeString(title);
        out.writeString(content);
        out.writeString(priority);
        out.writeInt(isActive ? 1 : 0);
        out.writeLong(dateTime);
        out.writeLong(lastNotifiedDateTime);
        out.writeString(repeatType);
        // SelectedDays writes its seven flags inline rather than as a separate object, so its
        // place between repeatType and createdAt is part of the format.
        selectedDays.writeToParcel(out, flags);
        out.writeLong(createdAt);
        out.writeLong(updatedAt);
    }
}
