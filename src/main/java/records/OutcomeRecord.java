package records;

/**
 * A stored outcome record.
 */
public class OutcomeRecord {
}
