/*
 * Tests the rules of the model classes. Conversation.update merges message lists, and Message has
 * its own equality, hashing, ordering and copying. Action equality, User.mergeFrom, and the fields
 * GsonMarshaller leaves out of what it sends are covered too. Most cases build models from JSON
 * with a plain Gson, so they start from the same shape that the wire format gives.
 */
package oracle.cloud.mobile.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import oracle.cloud.mobile.core.api.impl.GsonMarshaller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The model rules the SDK's jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelTest {
    private final Gson gson = new Gson();

    /**
     * Parses a conversation with plain Gson; fields missing from the JSON stay unset, which the
     * empty-side cases depend on.
     */
    private Conversation conversation(String json) {
        return gson.fromJson(json, Conversation.class);
    }

    @Test
    public void conversationUpdateMergesSharedMessagesInPlace() {
        // Local holds m1 and m2, and the update holds m1 with new text plus m3. The result is m1
        // updated in place, m2 still in the middle, and m3 appended at the end, three messages in
        // all. The update's last read time of 5.0 is also taken.
        Conversation local = conversation("{\"_id\":\"c1\",\"messages\":[{\"_id\":\"m1\",\"text\":\"a\"},{\"_id\":\"m2\"}]}");
        Message kept = local.getMessages().get(0);
        local.update(conversation("{\"_id\":\"c1\",\"appMakerLastRead\":5.0,\"messages\":[{\"_id\":\"m1\",\"text\":\"b\"},{\"_id\":\"m3\"}]}"));
        List<Message> messages = local.getMessages();
        assertEquals(3, messages.size());
        assertSame(kept, messages.get(0));
        assertEquals("b", kept.getText());
        assertEquals("m3", messages.get(2).getId());
        assertEquals(Double.valueOf(5.0), local.getAppMakerLastRead());

        // nothing shared: the other list replaces this one, and the last read time stays
        local.update(conversation("{\"_id\":\"c1\",\"appMakerLastRead\":9.0,\"messages\":[{\"_id\":\"m9\"}]}"));
        assertEquals(1, local.getMessages().size());
        assertEquals("m9", local.getMessages().get(0).getId());
        // The update carried 9.0, but the earlier 5.0 stays whenever no message is shared.
        assertEquals(Double.valueOf(5.0), local.getAppMakerLastRead());

        // an empty side: the other list is taken as it is
        Conversation empty = conversation("{\"_id\":\"c2\"}");
        empty.update(local);
        assertEquals("m9", empty.getMessages().get(0).getId());
        // An empty list on the other side also counts as "as it is", so it clears the local
        // messages.
        local.update(conversation("{\"_id\":\"c1\",\"messages\":[]}"));
        assertTrue(local.getMessages().isEmpty());
    }

    @Test
    public void messagesWithoutIdsMatchTheirServerCopy() {
        // A message sent locally has no id yet. It matches the server's copy by type and author,
        // even though the server copy has no created time.
        Message local = gson.fromJson("{\"type\":\"text\",\"authorId\":\"u1\"}", Message.class);
        local.setCreated(1.0);
        Message server = gson.fromJson("{\"_id\":\"m1\",\"type\":\"text\",\"authorId\":\"u1\"}", Message.class);
        assertTrue(local.equals(server));
        // Equality does not copy the server id into the local message.
        assertNull(local.getId());
        // Lookups in both directions need matching hash codes as well as equals, so the id cannot
        // feed the hash.
        assertTrue(new HashSet<>(List.of(server)).contains(local));
        assertTrue(new HashSet<>(List.of(local)).contains(server));

        Message otherAuthor = gson.fromJson("{\"type\":\"text\",\"authorId\":\"u2\"}", Message.class);
        Message otherTime = gson.fromJson("{\"type\":\"text\",\"authorId\":\"u1\"}", Message.class);
        otherTime.setCreated(2.0);
        Message noId = gson.fromJson("{\"type\":\"text\",\"authorId\":\"u1\"}", Message.class);
        noId.setCreated(1.0);
        // Without ids, a different author or a different created time is enough to tell two
        // messages apart.
        assertFalse(noId.equals(otherAuthor));
        assertFalse(noId.equals(otherTime));
        // with both ids set, the ids alone decide
        assertFalse(server.equals(gson.fromJson("{\"_id\":\"m2\",\"type\":\"text\",\"authorId\":\"u1\"}", Message.class)));
        // Matches even though the type differs and the author is missing, because the two ids are
        // equal.
        assertTrue(server.equals(gson.fromJson("{\"_id\":\"m1\",\"type\":\"image\"}", Message.class)));
    }

    @Test
    public void copiesKeepTheirFallbackAndActionsCompareSafely() {
        // Copies a message through the copy constructor, then checks that the text fallback and
        // the actions come across.
        Message message = gson.fromJson("{\"_id\":\"m1\",\"text\":\"card\",\"textFallback\":\"plain\",\"actions\":[{\"_id\":\"a1\"}]}", Message.class);
        Message copy = new Message(message);
        assertEquals("plain", copy.getTextFallback());
        Action action = copy.getActions().get(0);
        assertTrue(action.equals(message.getActions().get(0)));
        assertFalse(action.equals(null));
        assertFalse(action.equals("a1"));
        // An action without an id does not equal one that has an id.
        assertFalse(new Action().equals(action));
    }

    @Test
    public void messagesOrderByWholeReceivedSeconds() {
        // Received times are compared in whole seconds: 10.2 and 10.9 both fall in second 10 and
        // tie. A message with no received time sorts before any message that has one.
        Message none = new Message();
        Message early = gson.fromJson("{\"received\":10.2}", Message.class);
        Message sameSecond = gson.fromJson("{\"received\":10.9}", Message.class);
        Message late = gson.fromJson("{\"received\":12.0}", Message.class);
        assertTrue(none.compareTo(early) < 0);
        assertTrue(early.compareTo(none) > 0);
        assertEquals(0, early.compareTo(sameSecond));
        assertTrue(early.compareTo(late) < 0);
        assertTrue(late.compareTo(early) > 0);
    }

    @Test
    public void userMergeKeepsWhatTheOtherLeavesOut() {
        // Fields the other user leaves out are kept, so givenName stays "Ana". Properties merge
        // key by key: "a" is kept, "b" becomes 3, and "c", which is null, adds no key. Gson reads
        // the untyped numbers as doubles, so the expected map uses 1.0 and 3.0.
        User user = gson.fromJson("{\"givenName\":\"Ana\",\"email\":\"a@x\",\"properties\":{\"a\":1,\"b\":2}}", User.class);
        user.mergeFrom(gson.fromJson("{\"email\":\"b@x\",\"properties\":{\"b\":3,\"c\":null}}", User.class));
        assertEquals("Ana", user.getGivenName());
        assertEquals("b@x", user.getEmail());
        Map<String, Object> expected = new HashMap<>();
        expected.put("a", 1.0);
        expected.put("b", 3.0);
        assertEquals(expected, user.getProperties());
    }

    @Test
    public void marshallerLeavesLocalOnlyFieldsOut() {
        // The request built from the user puts userId at the top level next to the intent. Merged
        // properties go under "client", and the local-only "modified" flag is not sent.
        GsonMarshaller marshaller = new GsonMarshaller();
        User user = new User();
        user.setUserId("ana");
        user.setModified(true);
        IntentRequest request = new IntentRequest(user);
        request.setIntent("greet");
        request.mergeProperties(new HashMap<>(Map.of("os", "android")));
        Map<?, ?> sent = gson.fromJson(marshaller.toJson(request), Map.class);
        assertEquals("ana", sent.get("userId"));
        assertEquals("greet", sent.get("intent"));
        assertEquals("android", ((Map<?, ?>) sent.get("client")).get("os"));
        assertFalse(sent.containsKey("modified"));

        // A message with only a created time and a status marshals to "{}", so both fields are
        // left out of the output.
        Message message = new Message();
        message.setCreated(3.0);
        message.setStatus(Message.MessageStatus.Sent);
        assertEquals("{}", marshaller.toJson(message));
        // The marshaller returns an empty string for null and null for malformed JSON, rather than
        // throwing.
        assertEquals("", marshaller.toJson(null));
        assertNull(marshaller.fromJson("{not json", User.class));
    }
}
