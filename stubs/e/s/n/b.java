// Stands in for androidx.room.util.DBUtil: b(db, query, maybeCopy, signal) is query, a(db) is
// dropFtsSyncTriggers.
package e.s.n;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import e.s.j;

public final class b {
    public static Cursor b(RoomDatabase db, j query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.a, maybeCopy, signal);
    }

    public static void a(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }
}
