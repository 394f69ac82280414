/*
 * A static holder: init stores the Context, get returns it, and get gives null before init has
 * run.
 */
package context;

import android.content.Context;

/**
 * The application Context, set by the Application at start.
 */
public class AppContext {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static Context get() {
        return context;
    }
}
