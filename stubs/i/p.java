// Stands in for kotlin.Unit: p.a is the real Unit instance.
package i;

import kotlin.Unit;

public final class p {
    public static final Unit a = Unit.INSTANCE;

    private p() {
    }
}
