package org.atmosphere.ai.sandbox;

/**
 * Resource limits a {@link SandboxProvider} enforces on a sandbox, as
 * declared by {@link SandboxTool}.
 *
 * @param cpuFraction     CPU fraction of a single core (Docker {@code --cpus}).
 * @param memoryBytes     maximum memory in bytes (Docker {@code --memory}).
 * @param wallTimeSeconds wall-clock timeout per invocation in seconds.
 * @param network         whether network access is allowed.
 */
public record SandboxLimits(double cpuFraction, long memoryBytes, long wallTimeSeconds, boolean network) {
}
