/*
 * A helper that cannot be instantiated; cleanup reads the result before setting it to null, so the
 * caller still gets the value the task drops.
 */
package app.connection;

import tasks.Task;

public final class ConnectionTasks {
    private ConnectionTasks() {
    }

    /**
     * Releases what a finished connection task holds and returns it.
     */
    public static <T> T cleanup(Task<T> task) {
        T result = task.getResult();
        task.setResult(null);
        return result;
    }
}
