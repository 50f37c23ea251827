package player;

import media.VideoSize;

/** Player event 25: the video size changed. */
public final class VideoSizeEvent {
    public final VideoSize videoSize;

    public VideoSizeEvent(VideoSize videoSize) {
        this.videoSize = videoSize;
    }
}
