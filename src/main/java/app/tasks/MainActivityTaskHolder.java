package app.tasks;

/** Target of DelayedActionTimer 3: the MainActivity whose task is retried. */
public final class MainActivityTaskHolder {
    public final Object target;

    public MainActivityTaskHolder(Object target) {
        this.target = target;
    }
}
