/*
 * Stub makes a local object usable as a binder under the descriptor "api.StatusCallback", and
 * asInterface turns a received IBinder back into a StatusCallback.
 */
package api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface through which the VPN service reaches a registered status listener.
 */
public interface StatusCallback extends IInterface {

    abstract class Stub extends Binder implements StatusCallback {
        private static final String DESCRIPTOR = "api.StatusCallback";

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface on this binder return the
            // object itself within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The local object when the binder lives in this process, else a proxy for the remote one.
         */
        public static StatusCallback asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof StatusCallback)
                return (StatusCallback) local;
            // The lambda supplies asBinder, the interface's only method, and returns the binder it
            // was given.
            return () -> binder;
        }
    }
}
