/*
 * Builds an authorizer that allows one combination of inputs and denies all others, and prints two
 * of its decisions. It then reflects over this class's SandboxTool methods. Each method's
 * annotation values become a SandboxLimits and an IMAGE environment entry. A sandbox is created
 * only when the inline provider's name matches the backend and its tier meets the minimum.
 * Otherwise the method is refused with a printed reason.
 */
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.atmosphere.ai.policy.cedar.CedarAuthorizer;
import org.atmosphere.ai.sandbox.IsolationTier;
import org.atmosphere.ai.sandbox.Sandbox;
import org.atmosphere.ai.sandbox.SandboxLimits;
import org.atmosphere.ai.sandbox.SandboxProvider;
import org.atmosphere.ai.sandbox.SandboxTool;

/** Plays the library's caller: hands in a CedarAuthorizer and a SandboxProvider. */
public class Example {

    record ProcessSandbox(String id, SandboxLimits limits, Map<String, String> env) implements Sandbox {
    }

    @SandboxTool(backend = "process", image = "python:3.12-slim", cpuFraction = 0.5,
            memoryBytes = 256L * 1024 * 1024, wallTimeSeconds = 60)
    public String runPython(String code) {
        return code;
    }

    @SandboxTool(backend = "process", image = "alpine", minTier = IsolationTier.CONTAINER)
    public String runShell(String command) {
        return command;
    }

    public static void main(String[] args) {
        // Boolean.TRUE.equals makes a missing or non-boolean "mfa" attribute deny instead of
        // failing. A denial carries a reason built from the inputs and the single id
        // "default-deny".
        CedarAuthorizer authorizer = (principal, action, resource, contextId, attrs) ->
                principal.equals("alice") && action.equals("read") && resource.startsWith("doc:")
                        && Boolean.TRUE.equals(attrs.get("mfa"))
                        ? CedarAuthorizer.Result.allow(List.of("allow-alice-read-docs"))
                        : CedarAuthorizer.Result.deny(principal + " may not " + action + " " + resource,
                                List.of("default-deny"));
        // This call meets every condition, so it prints an allow with "allow-alice-read-docs". The
        // next call prints a deny with the reason "bob may not delete doc:1".
        System.out.println(authorizer.authorize("alice", "read", "doc:1", "ctx-1", Map.of("mfa", true)));
        System.out.println(authorizer.authorize("bob", "delete", "doc:1", "ctx-2", Map.of("mfa", false)));

        SandboxProvider provider = new SandboxProvider() {
            public String name() {
                return "process";
            }

            public boolean isAvailable() {
                return true;
            }

            public Sandbox create(String id, SandboxLimits limits, Map<String, String> env) {
                return new ProcessSandbox(id, limits, env);
            }
        };
        // Methods without the annotation, such as main, are skipped. getDeclaredMethods returns
        // methods in no set order, so the two lines may print in either order.
        for (Method method : Example.class.getDeclaredMethods()) {
            SandboxTool tool = method.getAnnotation(SandboxTool.class);
            if (tool == null) {
                continue;
            }
            // runShell sets no limits, so it gets the annotation defaults: 1.0 CPU, 536870912
            // bytes, 300 seconds and no network.
            SandboxLimits limits = new SandboxLimits(tool.cpuFraction(), tool.memoryBytes(),
                    tool.wallTimeSeconds(), tool.network());
            // The provider does not override tier(), so it reports PROCESS. runPython passes
            // because minTier defaults to PROCESS. runShell needs CONTAINER and is refused.
            if (provider.name().equals(tool.backend()) && provider.tier().isAtLeast(tool.minTier())) {
                System.out.println(provider.create(method.getName(), limits, Map.of("IMAGE", tool.image())));
            } else {
                System.out.println(method.getName() + " refused: " + provider.name() + " gives "
                        + provider.tier() + ", needs " + tool.backend() + " at " + tool.minTier());
            }
        }
    }
}
