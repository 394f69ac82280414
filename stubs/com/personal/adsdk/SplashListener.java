// Stand-in for the ad SDK (com.personal.adsdk), which is not served: no ads are shown.
package com.personal.adsdk;

import org.json.JSONObject;

public interface SplashListener {
    void onSuccess();

    void onReload();

    void onRedirect(String link);

    void onUpdate(String link);

    void onExtraData(JSONObject json);
}
