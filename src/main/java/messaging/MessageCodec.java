package messaging;

import java.nio.ByteBuffer;

/** Encodes and decodes channel messages; handed in by the Flutter engine. */
public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
