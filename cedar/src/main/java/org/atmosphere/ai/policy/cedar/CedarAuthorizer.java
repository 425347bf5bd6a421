package org.atmosphere.ai.policy.cedar;

import java.util.List;
import java.util.Map;

/**
 * Thin SPI for a Cedar-compatible authorizer.
 *
 * <p>Decisions are binary: {@code Allow} or {@code Deny}. A request is the
 * tuple {@code (principal, action, resource, context)}.</p>
 */
public interface CedarAuthorizer {

    /**
     * Evaluate a request.
     *
     * @param principal     the principal identifier
     * @param action        the action tag
     * @param resource      the target resource
     * @param contextId     the context identifier
     * @param contextAttrs  the context attributes
     * @return decision + the names of the policies that contributed to it
     */
    Result authorize(String principal, String action, String resource, String contextId,
            Map<String, Object> contextAttrs);

    /**
     * Allow / Deny + the policy ids that drove the decision.
     *
     * @param allowed         {@code true} when the request was permitted.
     * @param reason          free-form reason text (empty on allow).
     * @param matchedPolicies ids of the policies that drove the decision.
     */
    record Result(boolean allowed, String reason, List<String> matchedPolicies) {
        public Result {
            // Null becomes empty, so reason is never null and callers need no null check.
            reason = reason == null ? "" : reason;
            // List.copyOf makes an unmodifiable copy, so later edits to the caller's list never
            // leak into a Result; a null element throws NullPointerException.
            matchedPolicies = matchedPolicies == null ? List.of() : List.copyOf(matchedPolicies);
        }

        public static Result allow(List<String> matched) {
            return new Result(true, "", matched);
        }

        /**
         * A null reason still ends up as the empty string.
         */
        public static Result deny(String reason, List<String> matched) {
            return new Result(false, reason, matched);
        }
    }
}
