/*
 * Checks the static factories of CedarAuthorizer.Result against the canonical constructor: allow
 * always has an empty reason, deny keeps its reason, and deny(null, null) turns both null
 * arguments into empty values.
 */
package org.atmosphere.ai.policy.cedar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.atmosphere.ai.policy.cedar.CedarAuthorizer.Result;
import org.junit.jupiter.api.Test;

class CedarAuthorizerResultTest {

    @Test
    void resultNormalisesReasonAndCopiesPolicies() {
        assertEquals(new Result(true, "", List.of("p1")), Result.allow(List.of("p1")));
        assertEquals(new Result(false, "forbidden", List.of("p2")), Result.deny("forbidden", List.of("p2")));
        assertEquals(new Result(false, "", List.of()), Result.deny(null, null));

        // The policy list is copied when the Result is built. Adding "p2" to the caller's list
        // afterwards leaves matchedPolicies as ["p1"]. The copy cannot be modified and rejects
        // null elements.
        List<String> ids = new ArrayList<>(List.of("p1"));
        Result result = Result.allow(ids);
        ids.add("p2");
        assertEquals(List.of("p1"), result.matchedPolicies());
        assertThrows(UnsupportedOperationException.class, () -> result.matchedPolicies().add("p3"));
        assertThrows(NullPointerException.class, () -> Result.allow(Arrays.asList("p1", null)));
    }
}
