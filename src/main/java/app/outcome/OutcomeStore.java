package app.outcome;

import com.onesignal.OneSignalApiResponseHandler;

import records.OutcomeRecord;
import events.OutcomeEvent;

import java.util.List;
import java.util.Set;

/**
 * Storage operations for outcome events and notification id sets. Implementations decide how these
 * are persisted and filtered.
 */
public interface OutcomeStore {

    void saveOutcome(OutcomeEvent event);

    List<OutcomeRecord> filterOutcomes(String session,
                                       List<OutcomeRecord> records);

    List<OutcomeEvent> getOutcomes();

    void saveNotificationIds(Set<String> notificationIds);

    void removeOutcome(OutcomeEvent event);

    Set<String> getNotificationIds();

    void updateOutcome(OutcomeEvent event);

    void saveUnattributedOutcome(String appId, int influenceType, OutcomeEvent event, OneSignalApiResponseHandler responseHandler);
}
