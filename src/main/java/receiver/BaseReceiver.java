package receiver;

import android.content.BroadcastReceiver;

/**
 * Base of the app's broadcast receivers; subclasses handle onReceive themselves.
 */
public abstract class BaseReceiver extends BroadcastReceiver {
}
