package unnamed;

public class ConnectionStateEvent {

    private final int state;

    public ConnectionStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
