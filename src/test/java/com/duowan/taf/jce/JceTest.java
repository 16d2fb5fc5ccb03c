/*
 * Round-trip tests for the Jce binary format. Values and structs are written under numeric tags
 * with JceOutputStream, then read back by a struct's readFrom, by JceInputStream reads of single
 * tags, or by the generic JceReader. The tests check that a Player with a nested Skill list, a map
 * and a PlayUser compares equal after a round trip. They check that JceReader returns typed values
 * with their tags in write order and then null. They check that reading one tag skips fields of
 * other tags, including maps, lists and nested structs, and that a missing required tag raises
 * JceDecodeException.
 */
package com.duowan.taf.jce;

import com.dallevex.wolf.data.model.wolf.CommonRequest;
import com.dallevex.wolf.data.model.wolf.PlayUser;
import com.dallevex.wolf.data.model.wolf.Player;
import com.dallevex.wolf.data.model.wolf.Skill;
import com.duowan.taf.jce.value.JceReader;
import com.duowan.taf.jce.value.LongValue;
import com.duowan.taf.jce.value.ShortValue;
import com.duowan.taf.jce.value.StringValue;
import com.duowan.taf.jce.value.StructValue;
import com.duowan.taf.jce.value.Value;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class JceTest {

    @Test
    public void structWithNestedStructListAndMapSurvivesRoundTrip() {
        Map<String, String> ext = new HashMap<String, String>();
        // Non-ASCII values check that string encoding survives the round trip in both map keys and
        // map values.
        ext.put("mode", "狼人杀");
        ext.put("empty", "预言家");
        // The arguments mix a negative int, a null, 40000 (over the short range of 32767) and 1L
        // << 40 (over the int range), so several integer widths and a null field all go through
        // writeTo and readFrom.
        Player player = new Player(3, 1, -7, null, 40000, new ArrayList<Skill>(Arrays.asList(new Skill(2, 0), new Skill(300, 1))),
                0, 2, 0, 1, ext, new PlayUser(1L << 40, "nick", "avatar"));
        JceOutputStream out = new JceOutputStream();
        player.writeTo(out);

        Player copy = new Player();
        copy.readFrom(new JceInputStream(out.toByteArray()));

        assertEquals(player, copy);
    }

    @Test
    public void jceReaderParsesWhatOutputStreamWrites() {
        // 200 copies of one CJK character: 600 bytes in UTF-8 at 3 bytes each, a long string
        // rather than a short one.
        char[] chars = new char[200];
        Arrays.fill(chars, '狼');
        String longText = new String(chars);
        JceOutputStream out = new JceOutputStream();
        out.write(0, 0);
        // -300 is outside the byte range but inside the short range, which is why it is read back
        // as a ShortValue.
        out.write(-300, 1);
        out.write(1L << 40, 2);
        // Tags jump from 2 to 20 and 21, so larger tag numbers are covered as well as the small
        // ones before them.
        out.write(longText, 20);
        out.write(new Skill(3, 1), 21);

        JceReader reader = new JceReader(out.toByteArray());
        Value zero = reader.parse();
        assertEquals(0, zero.getTag());
        assertEquals(-300, ((ShortValue) reader.parse()).getValue());
        assertEquals(1L << 40, ((LongValue) reader.parse()).getValue());
        Value text = reader.parse();
        assertEquals(20, text.getTag());
        assertEquals(longText, ((StringValue) text).getValue());
        StructValue skill = (StructValue) reader.parse();
        assertEquals(21, skill.getTag());
        // Skill(3, 1) writes two fields, so its StructValue holds two elements.
        assertEquals(2, skill.getElements().length);
        // Once every value is consumed, parse returns null rather than throwing.
        assertNull(reader.parse());
    }

    @Test
    public void unknownFieldsAreSkipped() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("key", "value");
        JceOutputStream out = new JceOutputStream();
        out.write(map, 0);
        out.write("text", 1);
        out.write(new Player(), 2);
        out.write(new ArrayList<String>(Arrays.asList("a", "b")), 3);
        out.write(70000, 4);

        // The reads go forward through one stream. readString(1) must skip the map at tag 0, and
        // the later read of tag 4 must skip the struct at tag 2 and the list at tag 3.
        JceInputStream in = new JceInputStream(out.toByteArray());
        assertEquals("text", in.readString(1, true));
        // 70000 is over the short range, so the field at tag 4 is written as an int.
        assertEquals(70000, in.read(0, 4, true));
    }

    @Test
    public void unknownStructHoldingStructsIsSkippedWhole() {
        // The Player holds a Skill list and a PlayUser. Skipping tag 0 therefore means skipping
        // nested structs through to the outer struct's end before tag 1 can be found.
        Player player = new Player(3, 1, -7, null, 40000, new ArrayList<Skill>(Arrays.asList(new Skill(2, 0))),
                0, 2, 0, 1, null, new PlayUser(7L, "nick", "avatar"));
        JceOutputStream out = new JceOutputStream();
        out.write(player, 0);
        out.write("text", 1);

        assertEquals("text", new JceInputStream(out.toByteArray()).readString(1, true));
    }

    @Test(expected = JceDecodeException.class)
    public void missingRequiredTagThrows() {
        JceOutputStream out = new JceOutputStream();
        // Only tag 1 is written, so a field that CommonRequest.readFrom reads as required is
        // absent.
        out.write(5, 1);
        new CommonRequest().readFrom(new JceInputStream(out.toByteArray()));
    }
}
