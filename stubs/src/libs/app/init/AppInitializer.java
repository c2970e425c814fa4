/*
 * Stand-in for the app-init library the application calls first: there is nothing to set up.
 */
package libs.app.init;

import android.app.Application;

public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(Application application) {
    }
}
