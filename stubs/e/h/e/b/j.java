// Stands in for androidx.core.content.res.ResourcesCompat: a(res, id, theme) is getColor.
package e.h.e.b;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

public final class j {
    private j() {
    }

    public static int a(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(res, id, theme);
    }
}
