package ai.priledex.obfs.graphql

import ai.priledex.obfs.adapters.MessageFragment
import com.apollographql.apollo.api.internal.ResponseReader

// Reads the sendReferral object: its __typename and the Message fragment.
internal val SendReferralReader = { reader: ResponseReader ->
    val __typename = reader.readString(SendReferralMutation.SendReferral.FIELDS[0])!!
    val message = reader.readFragment<MessageFragment>(SendReferralMutation.SendReferral.Fragments.FIELDS[0], MessageFragmentMapper)!!
    SendReferralMutation.SendReferral(__typename, SendReferralMutation.SendReferral.Fragments(message))
}
