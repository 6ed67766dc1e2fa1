// Stands in for helpers merged from several libraries: z(cursor, name) is
// androidx.room.util.CursorUtil.getColumnIndexOrThrow, P(viewModel) is
// androidx.lifecycle.ViewModelKt.getViewModelScope.
package d.a.b.b;

import android.database.Cursor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.util.CursorUtil;

import kotlinx.coroutines.CoroutineScope;

public final class a {
    public static int z(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static CoroutineScope P(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
