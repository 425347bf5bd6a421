package org.atmosphere.ai.sandbox;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Opt-in marker for tool methods that must execute inside a real
 * OS process isolation boundary, not the default in-JVM execution path.
 *
 * <p>The annotation is runtime-retained so the framework can interrogate
 * it reflectively.</p>
 *
 * <h3>Example</h3>
 * <pre>
 * {@code
 * @AgentTool(name = "run_python", description = "Run user-supplied Python")
 * @SandboxTool(
 *     backend = "docker",
 *     image = "python:3.12-slim",
 *     cpuFraction = 0.5,
 *     memoryBytes = 256 * 1024 * 1024,
 *     network = false
 * )
 * public String runPython(String code) {
 *     return code;
 * }
 * }
 * </pre>
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SandboxTool {

    /**
     * Backend identifier — {@code "docker"}, {@code "podman"},
     * {@code "process"}, {@code "firecracker"}.
     */
    String backend() default "docker";

    /**
     * Minimum acceptable {@link IsolationTier}. Default
     * {@link IsolationTier#PROCESS} allows any backend.
     */
    IsolationTier minTier() default IsolationTier.PROCESS;

    /**
     * Container / Firecracker image reference (e.g.
     * {@code "python:3.12-slim"}).
     */
    String image();

    /**
     * CPU fraction of a single core (0.0 – 1.0). Defaults to 1.0 (one
     * full core). Corresponds to Docker {@code --cpus}.
     */
    double cpuFraction() default 1.0;

    /**
     * Maximum memory in bytes. Defaults to 512 MiB. Corresponds to
     * Docker {@code --memory}.
     */
    long memoryBytes() default 512L * 1024 * 1024;

    /**
     * Wall-clock timeout per invocation in seconds. Defaults to 300.
     */
    long wallTimeSeconds() default 300;

    /**
     * Whether the sandbox is allowed to access the network. Defaults
     * to {@code false} — deny-by-default.
     */
    boolean network() default false;
}
