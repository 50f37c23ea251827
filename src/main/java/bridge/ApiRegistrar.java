package bridge;

import messaging.MessageCodec;

/** The messenger and codec that the Flutter engine hands in. */
public final class ApiRegistrar {
    public final Object messenger;
    private final MessageCodec codec;

    public ApiRegistrar(Object messenger, MessageCodec codec) {
        this.messenger = messenger;
        this.codec = codec;
    }

    public MessageCodec codec() {
        return codec;
    }
}
