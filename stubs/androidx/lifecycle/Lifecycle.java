// Stand-in for androidx.lifecycle.Lifecycle: holds the current lifecycle state of an owner.
package androidx.lifecycle;

public class Lifecycle {
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State s) {
            return compareTo(s) >= 0;
        }
    }

    private State state = State.INITIALIZED;

    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State state) {
        this.state = state;
    }
}
