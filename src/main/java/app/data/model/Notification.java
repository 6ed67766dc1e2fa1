/*
 * Holds a notification's data: id, title, content, priority and three timestamps, with value
 * equality, a readable toString and Parcel support. Every field but id is final. copy builds a new
 * instance from an existing one, and a bit mask decides for each field whether to keep the old
 * value or take the argument. The mask constructor uses bit 1 only, to zero the id. writeToParcel
 * and CREATOR must agree on one field order: id, title, content, priority, then createdAt,
 * updatedAt and notifyAt.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import i.u.b.j;

public final class Notification implements Parcelable {
    /**
     * The only non-final field, so the id can be replaced after construction, as the mask
     * constructor does.
     */
    public int id;
    public final String title;
    public final String content;
    public final String priority;
    public final long createdAt;
    public final long updatedAt;
    public final long notifyAt;

    /**
     * Each set bit keeps that field from notification and each clear bit takes the argument: 1 id,
     * 2 title, 4 content, 8 priority, 16 createdAt, 32 updatedAt, 64 notifyAt. Example: mask 6
     * keeps title and content and takes the other five fields from the arguments. Mask 0 uses
     * every argument, and mask 127 reproduces the original's values.
     */
    public static Notification copy(Notification notification, int id, String title, String content, String priority, long createdAt, long updatedAt, long notifyAt, int mask) {
        int newId = (mask & 1) != 0 ? notification.id : id;
        if ((mask & 2) != 0) {
            title = notification.title;
        }
        if ((mask & 4) != 0) {
            content = notification.content;
        }
        if ((mask & 8) != 0) {
            priority = notification.priority;
        }
        long newCreatedAt = (mask & 16) != 0 ? notification.createdAt : createdAt;
        long newUpdatedAt = (mask & 32) != 0 ? notification.updatedAt : updatedAt;
        long newNotifyAt = (mask & 64) != 0 ? notification.notifyAt : notifyAt;
        j.e(title, "title");
        j.e(content, "content");
        j.e(priority, "priority");
        return new Notification(newId, title, content, priority, newCreatedAt, newUpdatedAt, newNotifyAt);
    }

    public Notification(int id, String title, String content, String priority, long createdAt, long updatedAt, long notifyAt) {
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
    }

    /**
     * The id is set to 0 when bit 1 of mask is set, whatever id was passed, and no other bit is
     * read. Example: mask 1 with id 42 gives id 0, and mask 0 keeps 42.
     */
    public Notification(int id, String title, String content, String priority, long createdAt, long updatedAt, long notifyAt, int mask) {
        this(id, title, content, priority, createdAt, updatedAt, notifyAt);

        this.id = (mask & 1) != 0 ? 0 : id;
    }

    public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            j.e(in, "parcel");
            // Reads in exactly the order writeToParcel writes. Java evaluates the arguments left
            // to right, so the int comes first, then the three strings, then createdAt, updatedAt
            // and notifyAt.
            return new Notification(in.readInt(), in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(), in.readLong());
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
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
        if (!(other instanceof Notification)) {
            return false;
        }
        Notification notification = (Notification)other;
        if (id != notification.id) {
            return false;
        }
        if (!j.a(title, notification.title)) {
            return false;
        }
        if (!j.a(content, notification.content)) {
            return false;
        }
        if (!j.a(priority, notification.priority)) {
            return false;
        }
        if (createdAt != notification.createdAt) {
            return false;
        }
        if (updatedAt != notification.updatedAt) {
            return false;
        }
        return notifyAt == notification.notifyAt;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and int overflow wraps
        // silently. Every field that equals compares is included, so equal objects hash alike.
        return Long.hashCode(notifyAt) + ((Long.hashCode(updatedAt) + ((Long.hashCode(createdAt) + (((id * 31 + title.hashCode()) * 31 + content.hashCode()) * 31 + priority.hashCode()) * 31) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Notification(id=");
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
    }
}
