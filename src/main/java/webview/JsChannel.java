package webview;

/** A JavaScript channel of a web view, posting its messages through the channel API. */
public final class JsChannel {
    public final ChannelApi api;

    public JsChannel(ChannelApi api) {
        this.api = api;
    }
}
