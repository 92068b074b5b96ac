/*
 * Pushes ErrorType values through emitError; getErrors returns the MutableSharedFlow itself, so
 * holders can also emit into it directly.
 */
package ai.priledex.obfs.errors;

import ai.priledex.obfs.model.ErrorType;

import kotlinx.coroutines.flow.MutableSharedFlow;

public interface ErrorSource {
    MutableSharedFlow<ErrorType> getErrors();

    void emitError(ErrorType errorType);
}
