package webview;

import bridge.ApiRegistrar;

/** The Dart-side API of JavaScript channels. */
public final class ChannelApi {
    public final ApiRegistrar registrar;

    public ChannelApi(ApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
