/*
 * Checks that LongLinkRegistrar hands each pushed payload only to the subscribers of its URI,
 * decoded into that URI's struct type. Each test registers Subscriber instances, which map one URI
 * to a one-element struct list and record what onPush gets. The tests then dispatch PushMessage
 * objects whose payload is a struct serialized with JceOutputStream. The @After hook unregisters
 * both subscribers through the static registrar, so a registration made in one test never reaches
 * the next.
 */
package com.dallevex.wolf.longlink;

import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.wolf.data.model.wolf.CoinNotice;
import com.dallevex.wolf.data.model.wolf.MessageNotice;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LongLinkRegistrarTest {

    /**
     * Listens on 12000 with a MessageNotice, and the tests cast what it receives to MessageNotice,
     * so decoding follows the struct given for the URI.
     */
    private final Subscriber notices = new Subscriber(12000, new MessageNotice());
    /**
     * Listens on 12002 only, so it serves as the subscriber that must stay empty.
     */
    private final Subscriber coins = new Subscriber(12002, new CoinNotice());

    @After
    public void unregister() {
        // Unregistering a subscriber the test already removed, or never added, must be harmless
        // here, since both tests run this hook.
        LongLinkRegistrar.unregister(notices);
        LongLinkRegistrar.unregister(coins);
    }

    @Test
    public void pushGoesDecodedToTheSubscribersOfItsUriOnly() {
        LongLinkRegistrar.register(notices);
        LongLinkRegistrar.register(coins);
        MessageNotice notice = new MessageNotice();
        notice.targetType = 5;
        notice.content = "room closed";

        LongLinkRegistrar.dispatch(push(12000, notice));

        // Exactly one delivery: the 12000 push reaches notices once and is decoded with the
        // content and targetType set above.
        assertEquals(1, notices.received.size());
        assertEquals("room closed", ((MessageNotice) notices.received.get(0)).getContent());
        assertEquals(5, ((MessageNotice) notices.received.get(0)).getTargetType());
        // coins is registered on 12002, so a 12000 push must not reach it.
        assertTrue(coins.received.isEmpty());
    }

    @Test
    public void unregisteredOrUndecodablePushesReachNoOne() {
        LongLinkRegistrar.register(notices);
        LongLinkRegistrar.unregister(notices);
        LongLinkRegistrar.register(coins);

        // notices was registered and then unregistered, so this 12000 push has no one to go to.
        LongLinkRegistrar.dispatch(push(12000, new MessageNotice()));
        // A two-byte payload on 12002 that the test expects not to decode into a CoinNotice, so
        // the one subscriber on that URI still gets nothing.
        LongLinkRegistrar.dispatch(new NSLongLinkApi.PushMessage(12002, "", 2, new byte[]{0x06, 0x64}, LinkType.DEF_PUSH_LONG_LINK));

        assertTrue(notices.received.isEmpty());
        assertTrue(coins.received.isEmpty());
    }

    /**
     * Builds a default-link push for a URI whose payload is the struct's serialized bytes, the
     * form the registrar decodes.
     */
    private static NSLongLinkApi.PushMessage push(int uri, JceStruct struct) {
        JceOutputStream out = new JceOutputStream();
        struct.writeTo(out);
        return new NSLongLinkApi.PushMessage(uri, "", 1, out.toByteArray(), LinkType.DEF_PUSH_LONG_LINK);
    }

    /**
     * Test subscriber that records every message onPush receives, whatever the URI, so a test can
     * count deliveries per subscriber.
     */
    private static class Subscriber implements LongLinkCallback {
        private final HashMap<Integer, List<JceStruct>> uris = new HashMap<>();
        private final List<Object> received = new ArrayList<>();

        Subscriber(int uri, JceStruct struct) {
            // singletonList makes the subscribed list fixed at one struct, and the map holds only
            // the one URI given here.
            uris.put(uri, Collections.singletonList(struct));
        }

        @Override
        public int getSubscriberId() {
            return 0;
        }

        @Override
        public HashMap<Integer, List<JceStruct>> getSubscribedUris() {
            return uris;
        }

        @Override
        public void onPush(Object message, Integer uri) {
            // The uri argument is ignored, because the tests only check which subscriber got a
            // message.
            received.add(message);
        }
    }
}
