package media;

/** The size of a video's frames. */
public final class VideoSize {
}
