package channels;

import messaging.MessageCodec;
import messaging.Messenger;

/** A named channel that sends messages through a messenger, encoded by a codec. */
public final class MessageChannel {
    /** Receives the decoded reply to a message. */
    public interface Reply {
        void reply(Object reply);
    }

    private final Messenger messenger;
    private final String name;
    private final MessageCodec codec;

    /** Replies run on the messenger's thread: taskQueue is not used. */
    public MessageChannel(Messenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, Reply callback) {
        messenger.send(name, codec.encodeMessage(message), reply -> callback.reply(codec.decodeMessage(reply)));
    }
}
