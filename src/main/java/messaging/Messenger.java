package messaging;

import java.nio.ByteBuffer;

/** Sends binary messages to the Dart side; handed in by the Flutter engine. */
public interface Messenger {
    /** Receives the binary reply to a message. */
    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    void send(String channel, ByteBuffer message, BinaryReply callback);
}
