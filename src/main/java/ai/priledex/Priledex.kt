/*
 * Serves as the SDK's public entry point. The host app calls initialize once to build the
 * dependency container, and each public call that reads the container checks the initialized flag
 * first, throwing if it is unset. The colour, layout and string setters convert the public model
 * through accessTokenProvider and store it in a repository on the caller's thread;
 * setConfiguration does the same and then clears the anonymous session. Session clearing blocks on
 * a runner and then resets both client sessions. Remote calls launch on an IO-backed scope and
 * report success or UNKNOWN to optional listeners on the main dispatcher.
 */
package ai.priledex

import ai.priledex.obfs.di.AppContainer
import ai.priledex.obfs.model.ServiceStatus
import ai.priledex.obfs.model.SessionState
import ai.priledex.obfs.util.SdkScope
import ai.priledex.obfs.coroutines.launch
import ai.priledex.chat.ui.ChatFragment

import android.app.Application

import androidx.fragment.app.Fragment

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object Priledex {

    /**
     * Set once by initialize through getAndSet and never reset, so a later initialize call only
     * logs a warning.
     */
    private val isInitialized = AtomicBoolean(false)

    /**
     * Reading this before initialize assigns it throws, which is why public methods call
     * throwExceptionIfSdkNotInitialized before touching it.
     */
    internal lateinit var dependencies: AppContainer

    /**
     * Lazy, so the container is first read on the first launch, which comes after the
     * initialization check; the same scope then serves every later asynchronous call.
     */
    private val sdkScope by lazy {
        SdkScope(dependencies.dispatchersProvider.ioDispatcher)
    }

    /**
     * Internal so the rest of the module can read it; null means no handler is registered.
     */
    internal var urlHandler: PriledexUrlHandler? = null

    /**
     * Read only by onInitializationError; holds at most one listener, replaced or cleared by
     * setOnInitializationErrorListener.
     */
    private var priledexOnInitializationErrorListener: PriledexOnErrorListener? = null

    /**
     * Clears the session data of the given [instanceId].
     *
     * @throws Exception when sdk not initialized yet.
     * **/
    fun clearAnonymousSession(
        instanceId: String,
        onErrorListener: PriledexOnErrorListener? = null,
        onSuccessListener: PriledexOnSuccessListener? = null
    ) {
        throwExceptionIfSdkNotInitialized()
        // Any exception from the clearing steps is caught here, logged and reported only as
        // UNKNOWN. With no error listener, a failure is only logged. The initialization check above stays
        // outside this block, so it still throws to the caller.
        runCatching {
            // subscriptionManager and both client providers are members of this receiver. The
            // order is: refresh subscriptions, clear stored data for the session, then reset both
            // clients.
            with(dependencies.stopActiveStatusIntervalUseCase) {
                val state = SessionState.CurrentSession(instanceId)
                subscriptionManager.refresh()
                // runBlocking holds the calling thread until the runner finishes, so this method
                // returns only after the clear completes.
                runBlocking {
                    // this@with passes the use case, not the runBlocking coroutine scope;
                    // CurrentSession scopes the clear to the given instanceId.
                    SessionClearRunner(this@with, state).run()
                }
                authenticatedApolloClientProvider.clearSession()
                notAuthenticatedApolloClientProvider.clearSession()
            }
        }.onFailure {
            PriledexLogger.e("clearAnonymousSession() error", it)
            if (onErrorListener != null) {
                onErrorListener.onError(PriledexError.UNKNOWN)
            }
        }.onSuccess {
            // Called synchronously on the caller's thread, unlike the asynchronous methods below,
            // which switch to the main dispatcher.
            onSuccessListener?.onSuccess()
        }
    }

    /**
     * Sets the color configuration.
     */
    fun setColors(colors: PriledexColors) {
        throwExceptionIfSdkNotInitialized()
        with(dependencies) {
            // Any failure in conversion or update propagates to the caller; the success log is
            // reached only after the update returns.
            val model = accessTokenProvider.createColors(colors)
            fileTypeUseCase.colorsRepository.update(model)
        }
        PriledexLogger.i("setColors() success")
    }

    /**
     * Sets the sdk configuration and clears the data of the anonymous session.
     */
    fun setConfiguration(configuration: PriledexConfiguration) {
        throwExceptionIfSdkNotInitialized()
        with(dependencies) {
            // The configuration is stored before the session clear, so a failure during clearing
            // still leaves the new configuration in place.
            val model = accessTokenProvider.createConfiguration(configuration)
            attachmentUseCase.configurationRepository.update(model)
            // Repeats the clearAnonymousSession sequence with AnonymousSession instead of an
            // instance, but without runCatching, so exceptions reach the caller.
            with(stopActiveStatusIntervalUseCase) {
                subscriptionManager.refresh()
                runBlocking {
                    SessionClearRunner(
                        this@with, SessionState.AnonymousSession,
                    ).run()
                }
                authenticatedApolloClientProvider.clearSession()
                notAuthenticatedApolloClientProvider.clearSession()
            }
            PriledexLogger.i("setConfiguration() success")
        }
    }

    /**
     * Sets the layout configuration.
     */
    fun setLayoutConfiguration(layoutConfiguration: PriledexLayoutConfiguration) {
        throwExceptionIfSdkNotInitialized()
        with(dependencies) {
            val value = accessTokenProvider.createLayoutConfiguration(layoutConfiguration)
            // The layout value is stored through the repository exposed by setStringsUseCase.
            setStringsUseCase.layoutConfigurationRepository.update(value)
        }
        PriledexLogger.i("setLayoutConfiguration() success")
    }

    /**
     * Sets the strings used by the sdk.
     */
    fun setStrings(strings: PriledexStrings) {
        throwExceptionIfSdkNotInitialized()
        with(dependencies) {
            val model = accessTokenProvider.createStrings(strings)
            // Same conversion-then-update pattern as setColors; exceptions are not caught here.
            fileRemoveUseCase.stringsConfigurationRepository.update(model)
        }
        PriledexLogger.i("setStrings() success")
    }

    private fun throwExceptionIfSdkNotInitialized() {
        if (!isInitialized.get()) {
            // Thrown as a plain Exception, so callers cannot catch it by a narrower type.
            throw Exception(
                "Priledex sdk not initialized! " +
                    "Add Priledex.initialize() method to Application's onCreate() method."
            )
        }
    }

    /**
     * Use this method to get fragment instance to show it inside the activity or parent fragment.
     *
     * @throws Exception when sdk not initialized yet.
     */
    fun createChatFragment(): Fragment {
        throwExceptionIfSdkNotInitialized()
        // Returns a new fragment on every call; no instance is cached.
        return ChatFragment()
    }

    /**
     * Disables notifications.
     *
     * @throws Exception when sdk not initialized yet.
     */
    fun disableNotifications(
        onErrorListener: PriledexOnErrorListener? = null,
        onSuccessListener: PriledexOnSuccessListener? = null,
    ) {
        throwExceptionIfSdkNotInitialized()
        // Returns at once; the outcome arrives only through the listeners. Every error is reported
        // as UNKNOWN, whatever its cause.
        sdkScope.launch(
            exceptionHandler = { error ->
                PriledexLogger.e("disableNotifications() error", error)
                PriledexLogger.d("disableNotifications() error", error)
                withContext(dependencies.dispatchersProvider.mainDispatcher) {
                    // The error listener runs on the main dispatcher, so callers can update UI
                    // from it.
                    onErrorListener?.onError(PriledexError.UNKNOWN)
                }
            },
            block = {
                dependencies.checkInternetStatusUseCase.syncConversation()
                PriledexLogger.i("disableNotifications() success")
                withContext(dependencies.dispatchersProvider.mainDispatcher) {
                    onSuccessListener?.onSuccess()
                }
            }
        )
    }

    /**
     * Enables notifications with the given [fcmToken].
     *
     * @throws Exception when sdk not initialized yet.
     */
    fun enableNotifications(
        fcmToken: String,
        onErrorListener: PriledexOnErrorListener? = null,
        onSuccessListener: PriledexOnSuccessListener? = null,
    ) {
        throwExceptionIfSdkNotInitialized()
        // The token is passed unchanged to updateConversationUser; as in the other launched calls,
        // a failure is logged and reported as UNKNOWN.
        sdkScope.launch(
            exceptionHandler = { error ->
                PriledexLogger.e("enableNotifications() error", error)
                PriledexLogger.d("enableNotifications() error", error)
                withContext(dependencies.dispatchersProvider.mainDispatcher) {
                    onErrorListener?.onError(PriledexError.UNKNOWN)
                }
            },
            block = {
                dependencies.clearSessionUseCase.updateConversationUser(fcmToken)
                PriledexLogger.i("enableNotifications() success")
                withContext(dependencies.dispatchersProvider.mainDispatcher) {
                    onSuccessListener?.onSuccess()
                }
            }
        )
    }

    /**
     * Sdk initializer
     *
     * Should be called in [Application.onCreate]
     */
    fun initialize(application: Application) {
        // getAndSet lets only the first caller build the container; every later call takes the
        // warning branch.
        if (!isInitialized.getAndSet(true)) {
            dependencies = AppContainer(application)
            PriledexLogger.i("initialize() success")
        } else {
            PriledexLogger.w("sdk already initialized")
        }
    }

    /**
     * Only OUT_OF_ORDER is forwarded to the listener; every other status is ignored, and nothing
     * happens when no listener is set.
     */
    internal fun onInitializationError(sdkError: ServiceStatus) {
        when (sdkError) {
            ServiceStatus.OUT_OF_ORDER -> priledexOnInitializationErrorListener?.onError(
                PriledexError.OUT_OF_ORDER
            )
            else -> Unit
        }
    }

    /**
     * Sets the context with the given [contextId].
     */
    fun setContext(
        contextId: String,
        onErrorListener: PriledexOnErrorListener? = null,
        onSuccessListener: PriledexOnSuccessListener? = null,
    ) {
        throwExceptionIfSdkNotInitialized()
        // Failures in setContext are not distinguished; any exception from the use case becomes
        // UNKNOWN on the main dispatcher.
        sdkScope.launch(
            exceptionHandler = { error ->
                PriledexLogger.e("setContext() error", error)
                PriledexLogger.d("setContext() error", error)
                withContext(dependencies.dispatchersProvider.mainDispatcher) {
                    onErrorListener?.onError(PriledexError.UNKNOWN)
                }
            },
            block = {
                dependencies.checkFileExistsUseCase.setContext(contextId)
                PriledexLogger.i("setContext() success")
                withContext(dependencies.dispatchersProvider.mainDispatcher) {
                    onSuccessListener?.onSuccess()
                }
            }
        )
    }

    /**
     * Sends the given [metadata].
     */
    fun setMetadata(
        metadata: PriledexMetadata,
        onErrorListener: PriledexOnErrorListener? = null,
        onSuccessListener: PriledexOnSuccessListener? = null,
    ) {
        throwExceptionIfSdkNotInitialized()
        // Conversion of the metadata happens inside the launched block, so a conversion failure is
        // also caught by the handler rather than thrown to the caller. The log tags say
        // sendMetadata although the method is setMetadata.
        sdkScope.launch(
            exceptionHandler = { error ->
                PriledexLogger.e("sendMetadata() error", error)
                PriledexLogger.d("sendMetadata() error", error)
                withContext(dependencies.dispatchersProvider.mainDispatcher) {
                    onErrorListener?.onError(PriledexError.UNKNOWN)
                }
            },
            block = {
                val model = dependencies.accessTokenProvider.createMetadata(metadata)
                dependencies.createTempFileUseCase.sendMetadata(model)
                PriledexLogger.i("sendMetadata() success")
                withContext(dependencies.dispatchersProvider.mainDispatcher) {
                    onSuccessListener?.onSuccess()
                }
            }
        )
    }

    /**
     * Set null to unregister listener.
     */
    fun setOnInitializationErrorListener(onErrorListener: PriledexOnErrorListener?) {
        // Overwrites any previous listener; passing null unregisters it. No initialization check
        // is done, so this can be called before initialize.
        priledexOnInitializationErrorListener = onErrorListener
    }

    /**
     * Sets the url handler.
     *
     * Set null to remove currently set handler.
     */
    fun setUrlHandler(priledexUrlHandler: PriledexUrlHandler?) {
        // Like the listener setter, this works before initialize because it touches no container
        // state.
        urlHandler = priledexUrlHandler
    }

    /**
     * Sends the user's activity status. The sdk sets the user status internally.
     */
    @Deprecated(
        "Setting user status from outside of " +
            "PriledexSdk is no longer needed an should be removed from client apps. Current version " +
            "of PriledexSdk checks, and sets user status internally.",
    )
    /**
     * Deprecated but still functional: it forwards isActive to the use case and reports through
     * the listeners like the other launched calls.
     */
    fun setUserStatus(
        isActive: Boolean,
        onErrorListener: PriledexOnErrorListener? = null,
        onSuccessListener: PriledexOnSuccessListener? = null,
    ) {
        throwExceptionIfSdkNotInitialized()
        sdkScope.launch(
            exceptionHandler = { error ->
                PriledexLogger.e("setActive() error", error)
                PriledexLogger.d("setActive() error", error)
                withContext(dependencies.dispatchersProvider.mainDispatcher) {
                    onErrorListener?.onError(PriledexError.UNKNOWN)
                }
            },
            block = {
                dependencies.checkWebSocketStatusUseCase.setUserStatus(isActive)
                PriledexLogger.i("setActive() success")
                withContext(dependencies.dispatchersProvider.mainDispatcher) {
                    onSuccessListener?.onSuccess()
                }
            }
        )
    }

}
