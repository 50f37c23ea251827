package model;

/** One part of a {@link app.dispatch.ValuePair}. */
public interface Part {
}
