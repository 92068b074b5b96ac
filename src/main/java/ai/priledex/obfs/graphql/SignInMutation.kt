/*
 * Defines the SignIn GraphQL mutation for the Apollo runtime. Its constructor arguments become
 * request variables, and the minified query document and operation id go into the request body.
 * The server's JSON is parsed back into a Data tree. Every parse overload ends in
 * SimpleOperationResponseParser, which drives SignInDataMapper, and that mapper reads the signin
 * object through SignInPayloadReader. Data, SignInPayload and SignInResult each hold a FIELDS
 * array that readers and marshallers index by position, so each array's order must match the code
 * that indexes it. Equality on the operation and its nested types compares every property.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql2.AuthType
import ai.priledex.obfs.graphql2.CredentialsErrorCode
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * authToken and password default to Input.absent(), which in Apollo marks a variable as not
 * supplied rather than set to null; both are nullable in the query document.
 */
class SignInMutation(
  val instanceId: String,
  val authorId: String,
  val authType: AuthType,
  val authToken: Input<String> = Input.absent(),
  val password: Input<String> = Input.absent()
) : Mutation<SignInMutation.Data, SignInMutation.Data, Operation.Variables> {
  /**
   * Fixed value sent as the appId variable; equals and hashCode compare it even though every
   * instance holds the same string.
   */
  val appId = "herochat-android"

  @Transient
  private val variables = AuthInputVariables(this)

  /**
   * Combines the same six properties that equals compares, using the usual 31 multiplier, so equal
   * operations produce equal hashes.
   */
  override fun hashCode(): Int {
    var result = appId.hashCode()
    result = 31 * result + instanceId.hashCode()
    result = 31 * result + authorId.hashCode()
    result = 31 * result + authType.hashCode()
    result = 31 * result + authToken.hashCode()
    result = 31 * result + password.hashCode()
    return result
  }

  /**
   * Uses the default scalar adapters; callers with custom scalar mappings need the overload that
   * takes adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> {
    val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Same as the three-argument overload below, with autoPersistQueries false, withQueryDocument
   * true and the default adapters.
   */
  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true,
      scalarTypeAdapters)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SignInMutation) return false

    if (appId != other.appId) return false

    if (instanceId != other.instanceId) return false

    if (authorId != other.authorId) return false

    if (authType != other.authType) return false

    if (authToken != other.authToken) return false

    if (password != other.password) return false

    return true
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Fixed identifier that the Apollo runtime can send to the server when persisted queries are
   * enabled.
   */
  override fun operationId(): String =
    "e3f6695a81933f89956ff5d35d9a1a5734c4ea14c14cdb9894747ebb886eb600"

  override fun variables(): Operation.Variables = variables

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun wrapData(data: Data?): Data? = data

  /**
   * Chains to the adapter overload, which wraps the bytes in a Buffer, so every parse path ends in
   * SimpleOperationResponseParser.
   */
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = SignInDataMapper()

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun toString(): String = "SignInMutation(appId=$appId, instanceId=$instanceId, " +
      "authorId=$authorId, authType=$authType, authToken=$authToken, password=$password)"

  /**
   * Root of the parsed response; signin is non-null because SignInDataMapper force-unwraps it.
   */
  class Data(
    val signin: SignInPayload
  ) : Operation.Data {
    override fun hashCode(): Int {
      return signin.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (signin != other.signin) return false

      return true
    }

    /**
     * Writes signin under FIELDS[0], mirroring the read that SignInDataMapper does from the same
     * field.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(FIELDS[0], SignInDataMarshaller(signin))
      }
    }

    override fun toString(): String = "Data(signin=$signin)"

    companion object {
      /**
       * Each signin argument refers to an operation variable by name and is resolved when the
       * field is read; false marks signin as required.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("signin", "signin", mapOf<String, Any>("instanceId" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to "instanceId"),
            "appId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "appId"),
            "authorId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "authorId"),
            "authType" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "authType"), "authToken" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "authToken"), "password" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "password")), false, null)
      )
    }
  }

  class SignInPayload(
    val typename: String,
    val result: SignInResult?,
    val errors: List<CredentialsErrorCode>?
  ) {
    override fun hashCode(): Int {
      var result = typename.hashCode()
      // this.result is needed because the local result shadows the property; a null value adds 0.
      result = 31 * result + (this.result?.hashCode() ?: 0)
      result = 31 * result + (errors?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is SignInPayload) return false

      if (typename != other.typename) return false

      if (result != other.result) return false

      if (errors != other.errors) return false

      return true
    }

    override fun toString(): String = "Signin(__typename=$typename, result=$result, " +
        "errors=$errors)"

    companion object {
      /**
       * SignInPayloadReader reads these by index as typename, result and errors, so the order must
       * stay fixed; only __typename is required.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("result", "result", null, true, null),
        ResponseField.forList("errors", "errors", null, true, null)
      )
    }
  }

  class SignInResult(
    val typename: String,
    val token: String
  ) {
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + token.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is SignInResult) return false

      if (typename != other.typename) return false

      if (token != other.token) return false

      return true
    }

    override fun toString(): String = "Result(__typename=$typename, token=$token)"

    companion object {
      /**
       * Both fields are required; SignInResultMarshaller writes them by index in this order.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("token", "token", null, false, null)
      )
    }
  }

  class SignInDataMapper : ResponseFieldMapper<Data> {
    /**
     * A null or missing signin throws NullPointerException at the !! instead of producing Data.
     */
    override fun map(responseReader: ResponseReader): Data =
      Data(
        signin = responseReader.readObject(SignInMutation.Data.FIELDS[0]) { reader ->
      SignInPayloadReader(reader) }!!
      )
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "SignIn"
    }

    /**
     * Minified once when the class loads; the backslash keeps each dollar sign literal instead of
     * starting a Kotlin template, and the four variables marked ! are required.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation SignIn(\$appId: String!, \$instanceId: String!, " +
        "\$authorId: String!, \$authType: AuthType!, \$authToken: String, \$password: String) {\n" +
        "  signin(instanceId: \$instanceId, appId: \$appId, authorId: \$authorId, authType: " +
        "\$authType, authToken: \$authToken, password: \$password) {\n    __typename\n    " +
        "result {\n      __typename\n      token\n    }\n    errors\n  }\n}")
  }
}
