package events;

/**
 * An outcome event of a notification session.
 */
public class OutcomeEvent {
}
