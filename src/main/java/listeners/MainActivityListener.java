package listeners;

/**
 * Marker for the browser activities.
 */
public interface MainActivityListener {
}
