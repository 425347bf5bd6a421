package org.atmosphere.ai.sandbox;

/**
 * Handle to one sandbox instance, as returned by
 * {@link SandboxProvider#create}.
 */
public interface Sandbox {
}
