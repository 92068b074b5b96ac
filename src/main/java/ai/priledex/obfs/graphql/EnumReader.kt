package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql2.ParametersErrorCode
import com.apollographql.apollo.api.internal.ResponseReader

object EnumReader : (ResponseReader.ListItemReader) -> ParametersErrorCode {
  override fun invoke(reader: ResponseReader.ListItemReader): ParametersErrorCode {
    // The match on rawValue is exact and case-sensitive, and each item scans every constant.
    return reader.readString().let { rawValue ->
      // Raw values without a matching constant fall back to UNKNOWN__
      ParametersErrorCode.values().find { it.rawValue == rawValue } ?: ParametersErrorCode.UNKNOWN__

    }
  }
}
