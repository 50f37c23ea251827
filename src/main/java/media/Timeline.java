package media;

import java.util.HashMap;
import java.util.Map;

/** The periods of some media, by uid, with each one's offset in microseconds. */
public class Timeline {
    public static final Timeline EMPTY = new Timeline();

    public final Map<Object, Long> offsetsUs = new HashMap<>();

    public boolean isEmpty() {
        return offsetsUs.isEmpty();
    }

    public Period getPeriod(Object uid, Period period) {
        period.offsetUs = offsetsUs.get(uid);
        return period;
    }
}
