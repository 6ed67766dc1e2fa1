/*
 * Holds a notification together with a completed flag, with value equality over all eight fields,
 * a readable toString and Parcel support. The mask constructor zeroes id when bit 1 is set.
 * writeToParcel and CREATOR share one field order, which ends with completed stored as an int.
 * Unlike Notification it has no copy helper, and id is the only field that can change after
 * construction.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import i.u.b.j;

public final class NotificationHistory implements Parcelable {
    /**
     * Left non-final so the mask constructor, and any code holding the object, can overwrite it
     * after the other fields are set.
     */
    public int id;
    public final String title;
    public final String content;
    public final String priority;
    public final long createdAt;
    public final long updatedAt;
    public final long notifyAt;
    public final boolean completed;

    public NotificationHistory(int id, String title, String content, String priority, long createdAt, long updatedAt, long notifyAt, boolean completed) {
        j.e(title, "title");
        j.e(content, "content");
        j.e(priority, "priority");
        this.id = id;
        this.title = title;
        this.content = content;
        this.priority = priority;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.notifyAt = notifyAt;
        this.completed = completed;
    }

    public NotificationHistory(int id, String title, String content, String priority, long createdAt, long updatedAt, long notifyAt, boolean completed, int mask) {
        this(id, title, content, priority, createdAt, updatedAt, notifyAt, completed);


        // Runs after the main constructor has stored id, so bit 1 replaces it with 0. Example:
        // mask 1 with id 7 gives id 0, and mask 0 keeps 7.
        this.id = (mask & 1) != 0 ? 0 : id;
    }

    public static final Parcelable.Creator<NotificationHistory> CREATOR = new Parcelable.Creator<NotificationHistory>() {
        @Override
        public NotificationHistory createFromParcel(Parcel in) {
            j.e(in, "parcel");
            // The arguments are evaluated left to right, so the reads follow writeToParcel's
            // order. The final int becomes completed, which is true for any nonzero value.
            return new NotificationHistory(in.readInt(), in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(), in.readLong(), in.readInt() != 0);
        }

        @Override
        public NotificationHistory[] newArray(int size) {
            return new NotificationHistory[size];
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
        if (!(other instanceof NotificationHistory)) {
            return false;
        }
        NotificationHistory notificationHistory = (NotificationHistory)other;
        if (id != notificationHistory.id) {
            return false;
        }
        if (!j.a(title, notificationHistory.title)) {
            return false;
        }
        if (!j.a(content, notificationHistory.content)) {
            return false;
        }
        if (!j.a(priority, notificationHistory.priority)) {
            return false;
        }
        if (createdAt != notificationHistory.createdAt) {
            return false;
        }
        if (updatedAt != notificationHistory.updatedAt) {
            return false;
        }
        if (notifyAt != notificationHistory.notifyAt) {
            return false;
        }
        return completed == notificationHistory.completed;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based fold over the fields in declaration order, and completed adds 1
        // or 0 last. It covers every field equals compares, so equal histories hash alike.
        return (completed ? 1 : 0) + ((Long.hashCode(notifyAt) + ((Long.hashCode(updatedAt) + ((Long.hashCode(createdAt) + (((id * 31 + title.hashCode()) * 31 + content.hashCode()) * 31 + priority.hashCode()) * 31) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NotificationHistory(id=");
        sb.append(id);
        sb.append(", title=");
        sb.append(title);
        sb.append(", content=");
        sb.append(content);
        sb.append(", priority=");
        sb.append(priority);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(", updatedAt=");
        sb.append(updatedAt);
        sb.append(", notifyAt=");
        sb.append(notifyAt);
        sb.append(", completed=");
        sb.append(completed);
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
        out.writeLong(createdAt);
        out.writeLong(updatedAt);
        out.writeLong(notifyAt);
        // Written last so that it is the final int CREATOR reads.
        out.writeInt(completed ? 1 : 0);
    }
}
