/*
 * Checks the request maps `UrlParams` builds. Ids and optional fields that are null or "" are
 * dropped, and a numeric or text type decides which order-id key, if any, carries the id. `logIn`
 * stores worker id "1", and each builder adds that id as `workerId` or `objectId`. Comparing whole
 * maps also proves that no extra keys are sent.
 */
package com.sysavan.help;

import static org.junit.Assert.assertEquals;

import com.zaltabex.lib_base.http.UrlParams;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** UrlParams: which ids and fields a request sends when some are empty, and which id a type picks. */
public class UrlParamsTest extends AppTestSupport {

    /**
     * Takes alternating keys and values, so `map("a", "1")` gives {a=1}. An odd count would throw
     * on the missing value.
     */
    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void emptyIdsAndFieldsAreLeftOut() {
        logIn();
        // `buildReceive` takes the three order ids in turn. Both "" and null are left out, so only
        // `installOrderId` "7" remains.
        assertEquals(map("installOrderId", "7", "workerId", "1"), UrlParams.buildReceive("", "7", null));
        assertEquals(map("maintainOrderId", "7", "rejectOrderReason", "太远", "workerId", "1"),
                UrlParams.buildRefuse("7", null, "", "太远"));
        assertEquals(map("measureOrderId", "7", "reason", "有事", "workerId", "1"),
                UrlParams.buildCancel(null, "", "7", "有事"));
        assertEquals(map("workerId", "1", "emergencyContactTel", "13900000003"),
                UrlParams.buidUp("", null, "", "13900000003", ""));
        // An empty second argument is dropped, yet `objectId` is still the logged-in worker's "1",
        // with type "2".
        assertEquals(map("content", "好", "objectId", "1", "type", "2"), UrlParams.buildFeedback("好", ""));
    }

    @Test
    public void typeSelectsTheOrderIdKey() {
        logIn();
        // Type 2 maps to `installOrderId`, and type 4 has no order-id key at all, so only the
        // worker id is sent.
        assertEquals(map("workerId", "1", "installOrderId", "7"), UrlParams.buildComplaint("7", 2));
        assertEquals(map("workerId", "1"), UrlParams.buildComplaint("7", 4));
        // `buildResult` takes an int id and still sends it as the string "7", under
        // `measureOrderId` for type 3.
        assertEquals(map("workerId", "1", "measureOrderId", "7"), UrlParams.buildResult(7, 3));
        // The text kind selects the key: "维修" adds `maintainOrderId`, while "其他" below leaves the
        // order id out but keeps the description and picture.
        assertEquals(map("workerId", "1", "maintainOrderId", "7", "resultsDescription", "好", "resultsPicture", "a.jpg"),
                UrlParams.buildUpResult("好", 7, "维修", "a.jpg"));
        assertEquals(map("workerId", "1", "resultsDescription", "好", "resultsPicture", "a.jpg"),
                UrlParams.buildUpResult("好", 7, "其他", "a.jpg"));
    }
}
