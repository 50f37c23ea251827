package player;

/** Details that come with a format change. */
public final class FormatDetails {
}
