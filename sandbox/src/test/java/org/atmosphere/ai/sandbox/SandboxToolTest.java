/*
 * Reads SandboxTool by reflection from two methods. One sets every element and the other sets only
 * image. Each annotation is flattened into a string and compared, which shows the annotation is
 * visible at run time.
 */
package org.atmosphere.ai.sandbox;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SandboxToolTest {

    @SandboxTool(backend = "process", minTier = IsolationTier.CONTAINER, image = "python:3.12-slim",
            cpuFraction = 0.5, memoryBytes = 1024, wallTimeSeconds = 30, network = true)
    void configured() {
    }

    @SandboxTool(image = "alpine")
    void defaults() {
    }

    /**
     * Joins the elements in a fixed order with single spaces: backend, minTier, image,
     * cpuFraction, memoryBytes, wallTimeSeconds, network.
     */
    private static String read(String method) throws NoSuchMethodException {
        SandboxTool t = SandboxToolTest.class.getDeclaredMethod(method).getAnnotation(SandboxTool.class);
        return String.join(" ", t.backend(), t.minTier().name(), t.image(), String.valueOf(t.cpuFraction()),
                String.valueOf(t.memoryBytes()), String.valueOf(t.wallTimeSeconds()), String.valueOf(t.network()));
    }

    @Test
    void readsSetValuesAndDefaultsAtRunTime() throws Exception {
        assertEquals("process CONTAINER python:3.12-slim 0.5 1024 30 true", read("configured"));
        // The defaults are the docker backend, the PROCESS tier, one full core, 536870912 bytes
        // (512 × 1024 × 1024), 300 seconds and no network.
        assertEquals("docker PROCESS alpine 1.0 536870912 300 false", read("defaults"));
    }
}
