package app.outcome;

import com.onesignal.OneSignalApiResponseHandler;

import org.json.JSONObject;

/**
 * Receives a JSON response together with the handler that takes the answer.
 */
public interface OutcomeResponseListener {
    void onResponse(JSONObject response, OneSignalApiResponseHandler responseHandler);
}
