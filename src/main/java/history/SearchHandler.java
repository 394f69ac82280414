/*
 * Declares only the callbacks a list model uses to report its size and single-item changes.
 */
package history;

/**
 * Holds the observer of a list model's size.
 */
public class SearchHandler {

    public interface Listener {
        void onModelSizeChanged(int size);

        void onItemAdded(int position);

        void onItemRemoved(int position);
    }
}
