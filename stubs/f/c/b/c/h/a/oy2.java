// Stands in for helpers merged from several libraries: Dagger's null and builder checks
// (dagger.internal.Preconditions), kotlinx.coroutines' launch with its defaulted start, and
// kotlin.collections' indexOf on an array.
package f.c.b.c.h.a;

import dagger.internal.Preconditions;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class oy2 {
    private oy2() {
    }

    /** Checks a value returned from a component method. */
    public static <T> T w(T reference) {
        return Preconditions.checkNotNullFromComponent(reference);
    }

    /** Checks a value returned from a @Provides method. */
    public static <T> T x(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** Throws IllegalStateException "<canonical name> must be set" when the requirement is null. */
    public static <T> void t(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    /** launch(scope, context, start, block); bit 2 of mask means start takes its default. */
    public static Job q0(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<CoroutineScope, Continuation<? super Unit>, Object> block, int mask, Object marker) {
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** Index of element in array, -1 when absent. */
    public static <T> int h0(T[] array, T element) {
        return ArraysKt.indexOf(array, element);
    }
}
