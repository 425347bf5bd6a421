package org.atmosphere.ai.sandbox;

/**
 * Classify every backend on one of four tiers so policies can demand
 * a minimum isolation level per capability.
 *
 * <p>The ordinal is monotonic: higher ordinal = stronger isolation.
 * Callers asking for "no weaker than CONTAINER" can use
 * {@link #isAtLeast(IsolationTier)}.</p>
 */
public enum IsolationTier {

    /** BSD-jail / seccomp / namespace process isolation. */
    PROCESS,

    /** Container runtime (Docker, Podman). Linux-kernel namespace boundary. */
    CONTAINER,

    /** Firecracker / Kata Containers — hardware-virtualised lightweight VM. */
    MICRO_VM,

    /** Cloud-resident confidential compute (Nitro Enclave, Azure CC). */
    REMOTE;

    /** Whether this tier is at least as strong as {@code floor}; a null floor always passes. */
    public boolean isAtLeast(IsolationTier floor) {
        // Relies on declaration order, so inserting or reordering constants changes every
        // comparison. For example, MICRO_VM (2) against CONTAINER (1) passes, while PROCESS (0)
        // fails.
        return floor == null || this.ordinal() >= floor.ordinal();
    }
}
