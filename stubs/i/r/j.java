// Stands in for kotlin.collections' empty map: j.n is the real empty map.
package i.r;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class j {
    @SuppressWarnings("rawtypes")
    public static final Map n = MapsKt.emptyMap();

    private j() {
    }
}
