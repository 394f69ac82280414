/*
 * Stateless singleton Callback whose apply hands the given task to ConnectionTasks.cleanup and
 * always returns null.
 */
package app.connection;

import tasks.Callback;
import tasks.Task;

public final class ConnectionResetTask implements Callback {
    public static final ConnectionResetTask INSTANCE = new ConnectionResetTask();

    private ConnectionResetTask() {
    }

    @Override
    public Object apply(Task task) {
        ConnectionTasks.cleanup(task);
        return null;
    }
}
