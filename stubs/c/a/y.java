// Stands in for kotlinx.coroutines.Dispatchers: y.b_3 is Dispatchers.IO (Room refuses the main
// thread).
package c.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class y {
    public static final CoroutineDispatcher b_3 = Dispatchers.getIO();

    private y() {
    }
}
