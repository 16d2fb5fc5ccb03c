/*
 * Requests are built with createRequest and sent through the returned LongLinkCall. State is
 * polled with getLinkState, and pushes and state changes arrive at registered listeners.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.LinkType;

/**
 * The long link: its state, the pushes it brings and the requests sent over it. States: 4
 * connected, 3 connecting, 2 server failed, 1 gateway failed, 0 no network, -1 unknown.
 */
public interface NSLongLinkApi {
    LongLinkCall createRequest(SignalRequest request);

    /**
     * @deprecated use {@link #addListener}.
     */
    @Deprecated
    void addLinkListener(LinkListener listener);

    int getLinkState();

    /**
     * Forwards to the deprecated method, so an implementation only has to provide addLinkListener
     * for both to work.
     */
    default void addListener(LinkListener listener) {
        addLinkListener(listener);
    }

    /**
     * Told of link state changes and of every push.
     */
    interface LinkCallback {
        void onLinkStateChange(int state);

        void onPush(PushMessage message);
    }

    /**
     * Abstract base that both listener methods take; subclasses supply the two LinkCallback
     * methods.
     */
    abstract class LinkListener implements LinkCallback {
    }

    /**
     * What a push was sent to: a group subscriber ("service:group", "" for this user alone) and
     * its uri.
     */
    class PushPacket {
        private final int uri;
        private final String subscriber;

        public PushPacket(int uri, String subscriber) {
            this.uri = uri;
            this.subscriber = subscriber;
        }

        public int getUri() {
            return uri;
        }

        public String getSubscriber() {
            return subscriber;
        }
    }

    /**
     * A push with its data, message id and the link it came over.
     */
    class PushMessage extends PushPacket {
        /**
         * A public field read directly, unlike the other values, which have getters.
         */
        public final LinkType linkType;
        private final long msgId;
        private final byte[] data;

        public PushMessage(int uri, String groupId, long msgId, byte[] data, LinkType linkType) {
            super(uri, groupId);
            this.msgId = msgId;
            this.data = data;
            this.linkType = linkType;
        }

        /**
         * Same value as getSubscriber, because the constructor stores groupId as the subscriber.
         */
        public String getGroupId() {
            return getSubscriber();
        }

        public long getMsgId() {
            return msgId;
        }

        /**
         * Returns the array held, not a copy, so a change made by one reader is seen by all the
         * others.
         */
        public byte[] getData() {
            return data;
        }
    }
}
