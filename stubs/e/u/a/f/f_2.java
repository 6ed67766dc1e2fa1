// Stands in for the statement an entity adapter binds: holds the real
// androidx.sqlite.db.SupportSQLiteStatement in field n.
package e.u.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    public final SupportSQLiteStatement n;

    public f_2(SupportSQLiteStatement n) {
        this.n = n;
    }
}
