// Stands in for androidx.room.EntityInsertionAdapter: b() is createQuery, d(statement, entity) is
// bind, f(entity) is insertAndReturnId.
package e.s;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import e.u.a.f.f_2;

public abstract class c_2<T> extends EntityInsertionAdapter<T> {
    public c_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    public abstract void d(f_2 statement, T entity);

    @Override
    protected String createQuery() {
        return b();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        d(new f_2(statement), entity);
    }

    public final long f(T entity) {
        return insertAndReturnId(entity);
    }
}
