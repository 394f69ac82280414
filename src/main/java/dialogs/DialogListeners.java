/*
 * Provides one shared, stateless click listener that any dialog button can use to close its
 * dialog.
 */
package dialogs;

import android.content.DialogInterface;

public class DialogListeners {
    /** Closes the dialog whose button was pressed. */
    public static final DialogInterface.OnClickListener DISMISS = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };
}
