/*
 * One-method interface that receives a task and returns any value.
 */
package tasks;

/**
 * Continuation run on a task.
 */
public interface Callback {
    Object apply(Task task);
}
