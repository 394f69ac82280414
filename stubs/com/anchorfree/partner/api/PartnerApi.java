// Stand-in for the partner API client of the VPN SDK (not served): sets the client up and lists
// the locations, from a small data file (one country code a line) that a run or a test may change.
// Answers come on the main thread.
package com.anchorfree.partner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import exception.VpnException;
import model.Server;
import response.ServerListResponse;
import response.VpnPermissions;

public class PartnerApi {
    /** The locations file, relative to the working directory. */
    public static File locations = new File("stubs/vpn-locations.txt");

    private boolean ready;

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Sets the client up. */
    public void setUp(Context context, ResultCallback<VpnPermissions> callback) {
        ready = true;
        post(() -> callback.onSuccess(new VpnPermissions()));
    }

    /** Answers whether the client is set up. */
    public void isSetUp(ResultCallback<Boolean> callback) {
        boolean answer = ready;
        post(() -> callback.onSuccess(answer));
    }

    /** Lists the locations. */
    public void listLocations(ResultCallback<ServerListResponse> callback) {
        try {
            List<Server> servers = new ArrayList<>();
            for (String line : Files.readAllLines(locations.toPath())) {
                if (!line.trim().isEmpty()) servers.add(new Server(line.trim()));
            }
            post(() -> callback.onSuccess(new ServerListResponse(servers)));
        } catch (IOException e) {
            post(() -> callback.onError(new VpnException("No locations: " + e)));
        }
    }
}
