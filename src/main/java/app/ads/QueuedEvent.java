package app.ads;

/**
 * A push statistics event waiting in EventQueue; data is its text.
 */
public class QueuedEvent {
    /**
     * Null unless a subclass sets it; StatEvent leaves it null when building fails.
     */
    public String data;
}
