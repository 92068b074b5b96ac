/*
 * Turns a SignInMutation's sign-in fields into GraphQL operation variables, either as a plain map
 * through valueMap or as a streamed write through the nested marshaller. appId, instanceId,
 * authorId and authType are always emitted. authToken and password appear only when their input
 * wrapper reports defined, so an undefined field is left out entirely while a defined null is sent
 * as null.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class AuthInputVariables(val input: SignInMutation) : Operation.Variables() {

  override fun valueMap(): MutableMap<String, Any?> {
    val valueMap = mutableMapOf<String, Any?>();
    valueMap["appId"] = input.appId;
    valueMap["instanceId"] = input.instanceId;
    valueMap["authorId"] = input.authorId;
    valueMap["authType"] = input.authType;

    if (input.authToken.defined) {
      valueMap["authToken"] = input.authToken.value;
    }
    if (input.password.defined) {
      valueMap["password"] = input.password.value;
    }

    return valueMap;
  }

  override fun marshaller(): InputFieldMarshaller {
    return AuthInputMarshaller(input);
  }

  class AuthInputMarshaller(val input: SignInMutation) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("appId", input.appId);
      writer.writeString("instanceId", input.instanceId);
      writer.writeString("authorId", input.authorId);
      // authType is written as its rawValue string here, whereas valueMap stores the enum object
      // itself.
      writer.writeString("authType", input.authType.rawValue);

      if (input.authToken.defined) {
        // The cast throws if the defined value is not a String; a defined null is written as null.
        writer.writeString("authToken", input.authToken.value as String?);
      }

      if (input.password.defined) {
        writer.writeString("password", input.password.value as String?);
      }
    }
  }
}
