package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonSyntaxException;
import com.zaltabex.lib_base.http.JsonUtils;

import org.junit.Test;

import java.util.List;

/** JsonUtils on empty and bad input, as its comments describe it. */
public class JsonUtilsTest {

    /**
     * The only field the tests read is id.
     */
    static class Item {
        int id;
    }

    @Test
    public void emptyInput() {
        assertNull(JsonUtils.parse(null, Item.class));
        assertNull(JsonUtils.parse("", Item.class));
        assertNull(JsonUtils.parseList("", Item.class));
        // jsonToList is the one parser here that throws on empty input.
        assertThrows(NullPointerException.class, () -> JsonUtils.jsonToList("", Item[].class));
        assertTrue(JsonUtils.json2List("", Item.class).isEmpty());
        assertNull(JsonUtils.pareJsonObject(""));
    }

    @Test
    public void badInput() {
        assertThrows(JsonSyntaxException.class, () -> JsonUtils.parse("{\"id\":", Item.class));
        // parseList keeps the objects read before the first bad element
        List<Item> list = JsonUtils.parseList("[{\"id\":1},{\"id\":2},3,{\"id\":4}]", Item.class);
        assertEquals(2, list.size());
        assertEquals(2, list.get(1).id);
        // Leading non-object elements give an empty list, not null.
        assertTrue(JsonUtils.parseList("[1,2]", Item.class).isEmpty());
        // json2List: a malformed array gives nothing, a bad element keeps those before it
        assertTrue(JsonUtils.json2List("[{\"id\":1}", Item.class).isEmpty());
        List<Item> kept = JsonUtils.json2List("[{\"id\":1},{\"id\":\"x\"}]", Item.class);
        assertEquals(1, kept.size());
        assertEquals(1, kept.get(0).id);
        // An array or truncated text gives null, not an exception.
        assertNull(JsonUtils.pareJsonObject("[1]"));
        assertNull(JsonUtils.pareJsonObject("{\"code\":"));
    }
}
