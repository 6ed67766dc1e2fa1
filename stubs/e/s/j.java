// Stands in for androidx.room.RoomSQLiteQuery, holding the real query in field a: e(sql, argCount) is
// acquire, f(index, value) is bindLong, i() is release.
package e.s;

import androidx.room.RoomSQLiteQuery;

public final class j {
    public final RoomSQLiteQuery a;

    public j(RoomSQLiteQuery a) {
        this.a = a;
    }

    public static j e(String sql, int argCount) {
        return new j(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void f(int index, long value) {
        a.bindLong(index, value);
    }

    public void i() {
        a.release();
    }
}
