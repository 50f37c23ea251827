/*
 * Lets a tagged handler serve as a message channel's reply callback, passing the decoded reply on
 * unchanged.
 */
package media;

import callbacks.TaggedHandler;
import channels.MessageChannel;

/** Hands a channel's reply to a tagged handler. */
public final class ReplyAdapter implements MessageChannel.Reply {
    public final TaggedHandler handler;
    public final int tag;

    public ReplyAdapter(TaggedHandler handler, int tag) {
        this.handler = handler;
        this.tag = tag;
    }

    @Override
    public void reply(Object reply) {
        handler.handle(reply);
    }
}
