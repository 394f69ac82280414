package app.outcome;

import com.onesignal.y1_2;

import org.json.JSONObject;

/**
 * Receives a JSON response together with a y1_2 value.
 */
public interface OutcomeResponseListener {
    void onResponse(JSONObject response, y1_2 causativeTime);
}
