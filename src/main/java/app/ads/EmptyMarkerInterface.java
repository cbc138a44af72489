package app.ads;

/**
 * Types can be checked against it with instanceof; it adds no behavior.
 */
public interface EmptyMarkerInterface {
    // marker interface, no members
}
