/*
 * Identifies a period by uid and ad group, with value equality and matching hash so it can key
 * maps.
 */
package source;

import java.util.Objects;

/** Names a period, and the ad group in it when it is an ad. */
public final class MediaPeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public MediaPeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    /**
     * -1 marks content; any other group, such as 0, marks an ad.
     */
    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        // Both the uid, compared null-safely, and the ad group must match.
        return other instanceof MediaPeriodId && Objects.equals(periodUid, ((MediaPeriodId) other).periodUid)
                && adGroupIndex == ((MediaPeriodId) other).adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex);
    }
}
