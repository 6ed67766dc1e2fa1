/*
 * Carries the Context that the module-based factories read when building objects.
 */
package app.di;

import android.content.Context;

/**
 * the root module
 */
public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }


}
