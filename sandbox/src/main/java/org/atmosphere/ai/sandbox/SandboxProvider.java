package org.atmosphere.ai.sandbox;

import java.util.Map;

/**
 * Provider of sandbox instances, each classified by the
 * {@link IsolationTier} it provides.
 */
public interface SandboxProvider {

    /** Stable identifier ("docker", "podman", "process", "firecracker"). */
    String name();

    /** Whether this backend is wired up in the current environment. */
    boolean isAvailable();

    /**
     * Create a new sandbox with the given logical id, enforcing the supplied
     * limits and environment variables.
     */
    Sandbox create(String id, SandboxLimits limits, Map<String, String> env);

    /** Isolation tier this backend provides. Default is PROCESS. */
    default IsolationTier tier() {
        // PROCESS is the lowest tier, so a provider that does not override this meets only a
        // PROCESS or null floor. Every stronger backend must override it.
        return IsolationTier.PROCESS;
    }
}
