/*
 * A session is either anonymous or bound to one instance id.
 */
package ai.priledex.obfs.model

internal sealed class SessionState {
    internal object AnonymousSession : SessionState()
    internal data class CurrentSession(val instanceId: String) : SessionState()
}
