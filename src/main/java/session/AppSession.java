/*
 * Creates one shared session when first asked, under the class lock, and drops it again on
 * release.
 */
package session;

/**
 * The process-wide browsing session. A browser screen ends it when it is destroyed; the next
 * getInstance starts a new one.
 */
public class AppSession {
    private static AppSession instance;

    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public void release() {
        synchronized (AppSession.class) {
            // Only the current instance clears the slot, so releasing an older session never ends
            // a newer one.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
