package media;

/** One period of a timeline. */
public final class Period {
    public long offsetUs;
}
