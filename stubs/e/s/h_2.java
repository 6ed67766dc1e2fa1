// Stands in for androidx.room.RoomDatabase: the abstract base AppDatabase extends, with the short
// names the DAO implementations call handed on to the real database.
package e.s;

import androidx.room.RoomDatabase;

@SuppressWarnings("deprecation")
public abstract class h_2 extends RoomDatabase {
    public void b() {
        assertNotMainThread();
    }

    public void c() {
        beginTransaction();
    }

    public void g() {
        endTransaction();
    }

    public void l() {
        setTransactionSuccessful();
    }
}
