/*
 * Defines the Binder interface a client uses to drive the VPN service: list and add profiles,
 * start one, pause, resume or disconnect, allow a package, set an address, fetch status and
 * traffic statistics, and register status callbacks. The nested Stub is the service-side base. Its
 * onTransact maps each numbered transaction to one of these methods, reads arguments from the
 * request parcel in a fixed order and writes the result to the reply. A caller's proxy must use
 * the same descriptor, code numbers and parcel layout, or calls land on the wrong method or read
 * wrong data.
 */
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

import api.ConnectionStats;
import api.StatusCallback;
import api.VpnProfile;

public interface IOpenVPNService extends IInterface {
    Intent getPermissionIntent(String permission);

    void resume();

    String getCurrentStatus();

    void unregisterStatusCallback(StatusCallback callback);

    void registerStatusCallback(StatusCallback callback) throws RemoteException;

    List<VpnProfile> getProfiles();

    ConnectionStats getTrafficStats();

    boolean addProfile(String profileUUID, String profileName);

    void startProfile(String profileUUID);

    void allowPackage(String packageName);

    void setAddress(int ip, String mask);

    void disconnect();

    void pause();

    Intent prepareVpnService();

    abstract class Stub extends Binder implements IOpenVPNService {

        /**
         * Interface token checked by enforceInterface in every numbered transaction and returned
         * for INTERFACE_TRANSACTION; a caller writing a different token is rejected.
         */
        private static final String DESCRIPTOR = "de.blinkt.openvpn.core.IOpenVPNService";

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface hand
            // same-process callers this object directly, without parcels.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Framework query for the interface name, answered without a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case 1: {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from DESCRIPTOR, so in that case the method below is not invoked.
                    data.enforceInterface(DESCRIPTOR);
                    List _result = this.getProfiles();
                    // The no-exception header must precede the result, because the caller reads
                    // the exception status before any return value.
                    reply.writeNoException();
                    // Writes the list size followed by each profile, or -1 for a null list.
                    reply.writeTypedList(_result);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _result = this.getCurrentStatus();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.startProfile(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    boolean _result = this.addProfile(_arg0, _arg1);
                    reply.writeNoException();
                    // Booleans travel as an int: true becomes 1, false becomes 0.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.allowPackage(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    Intent _result = this.getPermissionIntent(_arg0);
                    reply.writeNoException();
                    // Nullable parcelable return: a 1 flag followed by the Intent, or a lone 0
                    // when the service returns null; the reader checks the flag before
                    // unparcelling.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    Intent _result = this.prepareVpnService();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    this.disconnect();
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    this.pause();
                    reply.writeNoException();
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    this.resume();
                    reply.writeNoException();
                    return true;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    StatusCallback _arg0;
                    // The caller sends its callback as a binder; asInterface returns the local
                    // object when in-process, or a proxy that forwards calls back to the caller.
                    _arg0 = StatusCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerStatusCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case 12: {
                    data.enforceInterface(DESCRIPTOR);
                    StatusCallback _arg0;
                    _arg0 = StatusCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterStatusCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case 13: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Arguments are read in declaration order: the int address first, then the
                    // mask string.
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.setAddress(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case 14: {
                    data.enforceInterface(DESCRIPTOR);
                    ConnectionStats _result = this.getTrafficStats();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            // Unrecognized codes fall through to Binder's default handling, which answers
            // framework-reserved codes and returns false otherwise.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
