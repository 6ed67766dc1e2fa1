// Stands in for kotlin.collections' empty list: i_2.n is the real empty list.
package i.r;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class i_2 {
    @SuppressWarnings("rawtypes")
    public static final List n = CollectionsKt.emptyList();

    private i_2() {
    }
}
