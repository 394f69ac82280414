/*
 * Storage contract for outcome events and their related notification ids. It saves, updates, lists
 * and removes events, and filters a list of influences for a given session. It also saves an
 * unattributed outcome for an app and influence type, reporting through the supplied response
 * handler.
 */
package app.outcome;

import com.onesignal.OneSignalApiResponseHandler;
import com.onesignal.influence.domain.OSInfluence;
import com.onesignal.outcomes.domain.OSOutcomeEventParams;

import java.util.List;
import java.util.Set;

public interface OutcomeStore {

    void saveOutcome(OSOutcomeEventParams event);

    List<OSInfluence> filterOutcomes(String session,
                                     List<OSInfluence> influences);

    List<OSOutcomeEventParams> getOutcomes();

    void saveNotificationIds(Set<String> notificationIds);

    void removeOutcome(OSOutcomeEventParams event);

    Set<String> getNotificationIds();

    void updateOutcome(OSOutcomeEventParams event);

    void saveUnattributedOutcome(String appId, int influenceType, OSOutcomeEventParams event, OneSignalApiResponseHandler responseHandler);
}
