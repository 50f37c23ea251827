package ota;

/** Takes install status for the Flutter side; handed in by the caller. */
public interface StatusSink {
    void onStatus(boolean ok, int status, String message, String error, Object details);
}
