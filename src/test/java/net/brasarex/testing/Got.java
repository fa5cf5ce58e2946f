// Test helper: the answer of one of the app's models (their callbacks must name their type: the app reads it off the callback's class).
package net.brasarex.testing;

public final class Got<T> {
    public T value;
    public String error;
    public boolean done;

    public void set(T t) { value = t; done = true; }

    public void fail(String msg) { error = msg; done = true; }

    public T await() {
        Backend.waitFor(() -> done);
        if (error != null) throw new AssertionError(error);
        return value;
    }
}
