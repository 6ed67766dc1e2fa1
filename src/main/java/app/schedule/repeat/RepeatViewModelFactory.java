/*
 * Supplies a new RepeatViewModel on each get. Holder keeps one shared factory INSTANCE, created
 * when Holder is first used.
 */
package app.schedule.repeat;

import javax.inject.Provider;

public final class RepeatViewModelFactory implements Provider {

    public static final class Holder {
        public static final RepeatViewModelFactory INSTANCE = new RepeatViewModelFactory();
    }

    @Override
    public Object get() {
        return new RepeatViewModel();
    }
}
