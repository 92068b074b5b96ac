/*
 * Holds the settings needed to start a chat: instance id, optional conversation referral,
 * authentication type and chat host. Callers fill a Builder through chained setters and then call
 * build, which throws IllegalStateException naming the first missing value among instance id,
 * authentication type and chat host. equals, hashCode and toString are written by hand over the
 * same four properties, so two configurations holding equal values compare equal and hash alike.
 */
package ai.priledex

class PriledexConfiguration private constructor(
  val instanceId: String,
  val conversationInitReferral: String?,
  val authenticationType: PriledexAuthenticationType,
  val chatHost: String?
) {
  class Builder {
    /**
     * Readable from outside but set only through the fluent setters below, each returning the
     * Builder for chaining.
     */
    var instanceId: String? = null
      private set
    var conversationInitReferral: String? = null
      private set
    var authenticationType: PriledexAuthenticationType? = null
      private set
    var chatHost: String? = null
      private set

    fun setInstanceId(instanceId: String) = apply { this.instanceId = instanceId }
    fun setConversationInitReferral(conversationInitReferral: String?) =
      apply { this.conversationInitReferral = conversationInitReferral }

    fun setAuthenticationType(authenticationType: PriledexAuthenticationType) =
      apply { this.authenticationType = authenticationType }

    fun setChatHost(chatHost: String?) = apply { this.chatHost = chatHost }

    /**
     * Referral may stay null; the other three must be set before this is called.
     */
    fun build() = PriledexConfiguration(
      checkNotNull(instanceId) { "instanceId not set!" },
      conversationInitReferral,
      checkNotNull(authenticationType) { "authenticationType not set!" },
      checkNotNull(chatHost) { "chatHost not set!" },
    )
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PriledexConfiguration) return false

    if (instanceId != other.instanceId) return false
    if (conversationInitReferral != other.conversationInitReferral) return false
    if (authenticationType != other.authenticationType) return false
    if (chatHost != other.chatHost) return false

    return true
  }

  override fun hashCode(): Int {
    // Uses the usual 31-multiplier hash; null fields contribute 0, in step with the null-aware
    // comparisons in equals.
    var result = instanceId.hashCode()
    result = 31 * result + (conversationInitReferral?.hashCode() ?: 0)
    result = 31 * result + authenticationType.hashCode()
    result = 31 * result + (chatHost?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PriledexConfiguration(instanceId='$instanceId', " +
      "conversationInitReferral=$conversationInitReferral, " +
      "authenticationType=$authenticationType, " +
      "chatHost=$chatHost)"
  }
}
