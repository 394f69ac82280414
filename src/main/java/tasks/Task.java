/*
 * Holds one value, given at construction and replaceable through setResult; no code here runs any
 * work.
 */
package tasks;

/**
 * A unit of work and the result it holds once it has run.
 */
public class Task<T> {
    private T result;

    public Task(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
