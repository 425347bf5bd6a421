/*
 * Checks the ordering behind IsolationTier.isAtLeast, and that a SandboxProvider which does not
 * override tier() reports PROCESS.
 */
package org.atmosphere.ai.sandbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

class IsolationTierTest {

    @Test
    void isAtLeastComparesAgainstTheFloor() {
        // A higher or equal tier meets the floor and a lower one fails it. A null floor is
        // accepted by every tier, including the lowest.
        assertTrue(IsolationTier.MICRO_VM.isAtLeast(IsolationTier.CONTAINER));
        assertTrue(IsolationTier.CONTAINER.isAtLeast(IsolationTier.CONTAINER));
        assertFalse(IsolationTier.PROCESS.isAtLeast(IsolationTier.CONTAINER));
        assertTrue(IsolationTier.PROCESS.isAtLeast(null));
    }

    @Test
    void providerDefaultsToProcessTier() {
        // Only name, isAvailable and create are implemented, so tier() comes from the interface
        // default.
        SandboxProvider provider = new SandboxProvider() {
            public String name() {
                return "process";
            }

            public boolean isAvailable() {
                return true;
            }

            public Sandbox create(String id, SandboxLimits limits, Map<String, String> env) {
                return new Sandbox() { };
            }
        };
        assertEquals(IsolationTier.PROCESS, provider.tier());
    }
}
