/*
 * Exercises the Binder dispatch of IOpenVPNService.Stub without real IPC. Service implements every
 * method by recording a line and returning fixed values, call marshals the arguments the way a
 * remote proxy would and passes the Parcel straight to onTransact, and the test reads the reply.
 * The first test sends codes 1 to 14 in turn, so the recorded order proves which method each code
 * reaches and how its result is written; the second checks the extras of
 * TrackingEvent.createIntent.
 */
package de.blinkt.openvpn.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import api.ConnectionStats;
import api.StatusCallback;
import api.VpnProfile;

@RunWith(RobolectricTestRunner.class)
public class OpenVpnServiceTest {
    /**
     * Written as the interface token before the arguments, so it must match the descriptor the
     * Stub expects before any argument is read.
     */
    private static final String DESCRIPTOR = "de.blinkt.openvpn.core.IOpenVPNService";

    /** Records each call as "name(args)". */
    private static class Service extends IOpenVPNService.Stub {
        /**
         * Filled in call order, so the test can compare the whole sequence at the end.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Set by registerStatusCallback and cleared by unregisterStatusCallback; the test checks
         * that it holds the very object it sent.
         */
        StatusCallback callback;

        /**
         * Fixed answers the test reads back: an Intent with action allow, status CONNECTED, one
         * profile named home, traffic with 7 bytes in, true from addProfile and null from
         * prepareVpnService.
         */
        public Intent getPermissionIntent(String permission) { calls.add("getPermissionIntent(" + permission + ")"); return new Intent("allow"); }
        public void resume() { calls.add("resume()"); }
        public String getCurrentStatus() { calls.add("getCurrentStatus()"); return "CONNECTED"; }
        public void unregisterStatusCallback(StatusCallback c) { calls.add("unregisterStatusCallback()"); callback = null; }
        public void registerStatusCallback(StatusCallback c) { calls.add("registerStatusCallback()"); callback = c; }
        public List<VpnProfile> getProfiles() { calls.add("getProfiles()"); return List.of(new VpnProfile("u1", "home")); }
        public ConnectionStats getTrafficStats() { calls.add("getTrafficStats()"); ConnectionStats s = new ConnectionStats(); s.setBytesIn(7); return s; }
        public boolean addProfile(String uuid, String name) { calls.add("addProfile(" + uuid + "," + name + ")"); return true; }
        public void startProfile(String uuid) { calls.add("startProfile(" + uuid + ")"); }
        public void allowPackage(String name) { calls.add("allowPackage(" + name + ")"); }
        public void setAddress(int ip, String mask) { calls.add("setAddress(" + ip + "," + mask + ")"); }
        public void disconnect() { calls.add("disconnect()"); }
        public void pause() { calls.add("pause()"); }
        public Intent prepareVpnService() { calls.add("prepareVpnService()"); return null; }
    }

    private final Service service = new Service();

    /** Sends one transaction with the given string and int arguments; returns the reply, read past the no-exception header. */
    private Parcel call(int code, Object... args) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        // Integers are written as ints, callbacks as their binders, and anything else is cast to
        // String, so any other argument type fails with ClassCastException.
        for (Object arg : args) {
            if (arg instanceof Integer) data.writeInt((Integer) arg);
            else if (arg instanceof StatusCallback) data.writeStrongBinder(((StatusCallback) arg).asBinder());
            else data.writeString((String) arg);
        }
        // Rewinds the data so onTransact reads from the token onward; the reply is rewound the
        // same way before it is read.
        data.setDataPosition(0);
        // Flags 0 make this a two-way call that writes a reply.
        service.onTransact(code, data, reply, 0);
        reply.setDataPosition(0);
        // Reads the status header written ahead of the result; it throws if the reply carries an
        // exception, and leaves the position at the returned value.
        reply.readException();
        return reply;
    }

    @Test
    public void eachCodeReachesItsMethodAndWritesTheReply() throws Exception {
        // Code 1 writes the profiles as a typed list, read back with the VpnProfile CREATOR.
        assertEquals("home", call(1).createTypedArrayList(VpnProfile.CREATOR).get(0).name);
        assertEquals("CONNECTED", call(2).readString());
        call(3, "u1");
        // addProfile's true comes back as the int 1.
        assertEquals(1, call(4, "u2", "work").readInt());
        call(5, "org.example");
        Parcel permission = call(6, "vpn");
        // A parcelable result is preceded by an int: 1 and then the value when present, 0 for
        // null, as code 7 shows for the null from prepareVpnService.
        assertEquals(1, permission.readInt());
        assertEquals("allow", Intent.CREATOR.createFromParcel(permission).getAction());
        assertEquals(0, call(7).readInt());
        call(8);
        call(9);
        call(10);
        // An empty local stub; sent within one process, its binder reaches the Service as this
        // same instance, which assertSame checks.
        StatusCallback callback = new StatusCallback.Stub() { };
        call(11, callback);
        assertSame(callback, service.callback);
        call(12, callback);
        // Code 13 takes an int and then a string, in that order.
        call(13, 42, "255.255.255.0");
        Parcel stats = call(14);
        assertEquals(1, stats.readInt());
        assertEquals(7, ConnectionStats.CREATOR.createFromParcel(stats).getBytesIn());

        // Codes 1 to 14 map in turn to these methods, so a renumbered or swapped code breaks this
        // list.
        assertEquals(List.of("getProfiles()", "getCurrentStatus()", "startProfile(u1)", "addProfile(u2,work)",
                "allowPackage(org.example)", "getPermissionIntent(vpn)", "prepareVpnService()", "disconnect()",
                "pause()", "resume()", "registerStatusCallback()", "unregisterStatusCallback()",
                "setAddress(42,255.255.255.0)", "getTrafficStats()"), service.calls);
    }

    @Test
    public void trackingEventCarriesItsExtras() {
        Intent intent = TrackingEvent.createIntent("connect", "server", "de");
        assertEquals("de.blinkt.openvpn.core.TRACKING_ACTION", intent.getAction());
        assertEquals("connect", intent.getStringExtra("action"));
        assertEquals("server", intent.getStringExtra("label"));
        assertEquals("de", intent.getStringExtra("value"));
    }
}
