/*
 * Builds the chat object graph from one Application. Each property wraps a factory lambda in a
 * scoped or inject delegate, and each lambda reads the properties it needs by name, so
 * dependencies are resolved through getters rather than by declaration order. Data runs from four
 * OkHttp clients into the GraphQL client providers and the REST service, then into repositories
 * and the ChatStorage session store, then into use cases, and finally into ChatController and the
 * view-facing style providers. Many factories share localStorage and conversationRepository, every
 * network client reads connectionRegistry, and streamClient feeds both subscriptions and
 * repositories. The graph must stay acyclic: a lambda that reached itself through its own
 * dependencies could not be built.
 */
package ai.priledex.obfs.di

import ai.priledex.obfs.builder.ApolloRequestFactory
import ai.priledex.obfs.builder.ChatRequestFactory
import ai.priledex.obfs.flags.InternetConnectionStatusChecker
import ai.priledex.obfs.flags.BooleanProvider as PermissionsChecker
import ai.priledex.obfs.flags.FlowProvider as WebSocketConnectionStatusChecker
import ai.priledex.obfs.clicks.UrlClickChannel
import ai.priledex.obfs.config.ConfigurationFactoryImpl
import ai.priledex.obfs.factory.ConfigurationFactory
import ai.priledex.obfs.resources.ResourceProvider
import ai.priledex.obfs.image.PriledexImageLoader
import ai.priledex.obfs.data.AttachmentRepository
import ai.priledex.chat.data.ChatRepository
import ai.priledex.chat.data.ColorsConfigurationRepository as ColorsConfigurationRepositoryImpl
import ai.priledex.chat.data.ConfigurationRepository as ConfigurationRepositoryImpl
import ai.priledex.obfs.repository.ConversationRepository as ConversationRepositoryImpl
import ai.priledex.obfs.data.MediaRepository
import ai.priledex.obfs.data.MessageReceiver
import ai.priledex.obfs.data.UploadRepository
import ai.priledex.dialog.ConfirmDialogFactory
import ai.priledex.obfs.dispatchers.DefaultDispatcherProvider
import ai.priledex.obfs.dispatchers.DispatcherProvider as DispatchersProvider
import ai.priledex.obfs.errors.ErrorSource
import ai.priledex.obfs.errors.NotificationHub
import ai.priledex.obfs.events.EventSource
import ai.priledex.obfs.events.ListenerCallbacks
import ai.priledex.obfs.events.FileUploader as SystemDownloadManager
import ai.priledex.obfs.factory.AccessTokenProvider
import ai.priledex.obfs.files.ContentFileResolver
import ai.priledex.obfs.identifiers.IdGenerator
import ai.priledex.obfs.graphql3.NotAuthenticatedApolloClientProvider
import ai.priledex.obfs.graphql3.SessionDataProvider as ChatStore
import ai.priledex.obfs.graphql3.AuthenticatedApolloClientProvider
import ai.priledex.obfs.graphql3.StringsProvider as LocalizedStringsSource
import ai.priledex.obfs.graphql3.ChatRepository as ThemeColorsSource
import ai.priledex.obfs.files2.FileHelper
import ai.priledex.obfs.ids.UuidIdGenerator
import ai.priledex.obfs.image.CoilImageGateway
import ai.priledex.obfs.interceptor.AuthHeaderInterceptor
import ai.priledex.obfs.interceptor.TokenInterceptor
import ai.priledex.obfs.mapper.ApolloObjectsMapper
import ai.priledex.obfs.mapper.GraphQlMessageMapper
import ai.priledex.messages.MessageRepository
import ai.priledex.obfs.messaging.ChatController
import ai.priledex.obfs.network.ApolloSubscriptionMonitor
import ai.priledex.obfs.network.NetworkStateMonitor
import ai.priledex.obfs.network.StoragePermissionChecker
import ai.priledex.view.GradientPaintFactory
import ai.priledex.obfs.processor.ConversationProcessor
import ai.priledex.obfs.manager.SubscriptionManager
import ai.priledex.obfs.processor.SystemDownloadManagerImpl
import ai.priledex.obfs.providers.ChatStorage
import ai.priledex.providers.GraphqlClientProvider
import ai.priledex.providers.LocalizedStringsProvider
import ai.priledex.providers.ThemeColorsProvider
import ai.priledex.obfs.providers.UploadClientProvider
import ai.priledex.chat.sections.SectionedMessageMapper
import ai.priledex.obfs.storage.SessionStore as ChatProcessorMessagesHolder
import ai.priledex.obfs.storage2.ButtonCaptionStore
import ai.priledex.obfs.storage2.ColorsConfigurationHolder
import ai.priledex.obfs.storage2.ColorsConfigurationLocalDataSource
import ai.priledex.obfs.storage2.ConfigurationHolder
import ai.priledex.obfs.storage2.CredentialsStore
import ai.priledex.obfs.storage2.CredentialsLocalDataSource
import ai.priledex.obfs.storage2.KeyValueStore
import ai.priledex.obfs.storage2.LayoutConfigurationHolder
import ai.priledex.obfs.storage2.SettingsHolder
import ai.priledex.obfs.storage2.StringsConfigurationHolder
import ai.priledex.obfs.storage2.ConfigurationLocalDataSource
import ai.priledex.obfs.storage2.StringsConfigurationLocalDataSource
import ai.priledex.obfs.storage3.MessageUploader as AuthenticationRepository
import ai.priledex.obfs.storage3.ConversationCache as ColorsConfigurationRepository
import ai.priledex.obfs.storage3.ChatStateCache as ConfigurationRepository
import ai.priledex.obfs.storage3.ConversationRepository
import ai.priledex.obfs.storage3.LocalStore as CredentialsRepository
import ai.priledex.obfs.storage3.SettingsStore as LayoutConfigurationRepository
import ai.priledex.obfs.storage3.StringsStore as StringsConfigurationRepository
import ai.priledex.obfs.storage3.MetadataFetcher as WidgetConfigRepository
import ai.priledex.obfs.style.BubbleStyler
import ai.priledex.obfs.text.DefaultStringTransformer
import ai.priledex.obfs.text.StringTransformer as NetworkUtils
import ai.priledex.theme.ColorsProvider
import ai.priledex.theme.StringsProvider
import ai.priledex.obfs.upload.ChatSocketClient
import ai.priledex.obfs.upload.FileUploader as FileRestService
import ai.priledex.obfs.usecase.CheckDownloadDirectoryPermissionsUseCase
import ai.priledex.obfs.usecase.CheckIfFileExistsUseCase
import ai.priledex.obfs.usecase.CheckInternetConnectionStatusUseCase
import ai.priledex.obfs.usecase.WebSocketConnectionUseCase as CheckWebSocketConnectionStatus
import ai.priledex.obfs.usecase.ColorsConfigurationUseCase as ColorsUpdater
import ai.priledex.obfs.usecase.ConfigurationUseCase
import ai.priledex.obfs.usecase.ContextSetter
import ai.priledex.obfs.usecase.FileCacheUseCase as CreateTempFileUseCase
import ai.priledex.obfs.usecase.FileSizeValidator
import ai.priledex.obfs.usecase.ColorsConfigurationUseCase as GetColorsConfigurationUseCase
import ai.priledex.obfs.usecase.ConversationSyncContext as GetConversationHistoryUseCase
import ai.priledex.obfs.usecase.GetFileDimensionsUseCase
import ai.priledex.obfs.usecase.GetFileNameUseCase
import ai.priledex.obfs.usecase.GetFileTypeUseCase
import ai.priledex.obfs.usecase.LayoutConfigurationQuery as GetLayoutConfigurationUseCase
import ai.priledex.obfs.usecase.LocalizedStringsUseCase as GetStringsConfigurationUseCase
import ai.priledex.obfs.usecase.InternetConnectionUseCase
import ai.priledex.obfs.usecase.LayoutConfigurationUseCase
import ai.priledex.obfs.usecase.ManagedUserStatusIntervalUseCase
import ai.priledex.obfs.usecase.MetadataSender
import ai.priledex.obfs.usecase.NotifyMessageDeliveredUseCase
import ai.priledex.obfs.usecase.NotifyMessageReadUseCase
import ai.priledex.obfs.usecase.RemoveFileUseCase
import ai.priledex.obfs.usecase.SendButtonUseCase
import ai.priledex.obfs.usecase.SendFileUseCase
import ai.priledex.obfs.usecase.SendInitialReferralUseCase
import ai.priledex.obfs.usecase.SendTextUseCase
import ai.priledex.obfs.usecase.SessionDependencies
import ai.priledex.obfs.usecase.SetUserStatusUseCase
import ai.priledex.obfs.usecase.StringsConfigurationUseCase
import ai.priledex.obfs.usecase.SubscriptionUseCase as SubscribeToNewMessagesUseCase
import ai.priledex.obfs.usecase.SubscribeToWebSocketConnectionStatusChangesUseCase
import ai.priledex.obfs.usecase.SyncConversationUseCase
import ai.priledex.obfs.usecase.SystemDownloadUseCase
import ai.priledex.obfs.usecase.UpdateConversationUseCase
import ai.priledex.obfs.usecase.UpdateConversationUserUseCase
import ai.priledex.obfs.usecase.UserStatusIntervalUseCase
import ai.priledex.obfs.usecase.Utils
import ai.priledex.obfs.usecase.WidgetConfigurationUseCase

import android.app.Application
import android.content.Context
import android.os.Build

import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * General manager for instantiating service classes for application.
 */
class AppContainer(app: Application) {

    /**
     * Holds the Application passed in, so every Context-taking class below gets the application
     * context rather than a shorter-lived one such as an Activity.
     */
    private val applicationContext: Context by scoped { app }
    /**
     * DefaultDispatcherProvider is the only DispatchersProvider built here. The repositories,
     * processors, use cases and ChatController all take it from this property.
     */
    val dispatchersProvider: DispatchersProvider by inject { DefaultDispatcherProvider() }
    /**
     * Returns the same value as dispatchersProvider under a second internal name and adds no
     * state.
     */
    internal val dispatchersProvider2 get() = dispatchersProvider

    /**
     * Built on applicationContext. It feeds systemDownloadManager, chatProcessorImpl and the
     * internet-status use cases, and reaches ChatController through
     * startActiveStatusIntervalUseCase.
     */
    val internetConnectionStatusChecker: InternetConnectionStatusChecker by scoped {
        NetworkStateMonitor(applicationContext)
    }

    /**
     * Watches connection state through streamClient, the authenticated GraphQL provider, not
     * through the network monitor above. Both WebSocket status use cases read from it.
     */
    val webSocketConnectionStatusChecker: WebSocketConnectionStatusChecker by inject {
        ApolloSubscriptionMonitor(streamClient)
    }

    /**
     * Built over configurationFactory, the same ResourceProvider that fileDataSource and
     * accessTokenProvider use. colorsConfigurationRepository wraps it, and both colour use cases
     * read that repository.
     */
    val localConfigurationSource: ColorsConfigurationLocalDataSource by scoped {
        ColorsConfigurationHolder(configurationFactory)
    }
    /**
     * Backs stringsConfigurationRepository, which getStringsConfigurationUseCase and
     * fileRemoveUseCase both wrap, so attachmentCache and that use case read through the same
     * repository property.
     */
    val fileDataSource: StringsConfigurationLocalDataSource by scoped { StringsConfigurationHolder(configurationFactory) }
    /**
     * ButtonCaptionStore reaches the network layer only through apolloObjectsMapper, which maps
     * results for the three GraphQL repositories.
     */
    val deviceInfoProvider: KeyValueStore by scoped { ButtonCaptionStore() }
    /**
     * Needs applicationContext. Its only consumer here is credentialsRepository, which in turn
     * feeds localStorage.
     */
    val dataStoreProvider: CredentialsLocalDataSource by scoped { CredentialsStore(applicationContext) }
    /**
     * configurationRepository reads this property, and so do fileRestService, streamClient and
     * uploadClient, which means the network clients and the session store draw settings from one
     * holder property.
     */
    val connectionRegistry: ConfigurationLocalDataSource by scoped { ConfigurationHolder() }
    /**
     * Backs layoutConfigurationRepository, which both layoutConfigurationQuery and
     * setStringsUseCase wrap.
     */
    val fileProvider: SettingsHolder by scoped { LayoutConfigurationHolder() }
    /**
     * Takes secureStorage and httpClientFactory, the ThemeColorsProvider and
     * LocalizedStringsProvider below, in that positional order. Three holders above and
     * accessTokenProvider are built from it.
     */
    private val configurationFactory: ResourceProvider by inject {
        ConfigurationFactoryImpl(
            secureStorage,
            httpClientFactory,
        )
    }
    /**
     * Read only by ChatController's factory, as its ninth argument.
     */
    private val idGenerator: IdGenerator by inject { UuidIdGenerator() }
    /**
     * Resolves files through applicationContext. The existence, name, type, dimensions, size,
     * removal, temp-file and send-file use cases are all built on it.
     */
    private val fileHelper: FileHelper by inject { ContentFileResolver(applicationContext) }
    /**
     * Shared by systemDownloadManager and sendContextUseCase.
     */
    private val permissionsChecker: PermissionsChecker by inject {
        StoragePermissionChecker(applicationContext)
    }
    /**
     * Combines storage permission, connectivity and the StringsProvider in attachmentCache.
     * sendInitialReferralUseCase is its only consumer in this container.
     */
    private val systemDownloadManager: SystemDownloadManager by inject {
        SystemDownloadManagerImpl(
            applicationContext,
            permissionsChecker,
            attachmentCache,
            internetConnectionStatusChecker,
            dispatchersProvider,
        )
    }

    /**
     * SubscriptionManager combines conversationRepository, the internet checker, streamClient and
     * localStorage. checkIfFileExistsUseCase and stopActiveStatusIntervalUseCase both take this
     * property.
     */
    val chatProcessorImpl: EventSource by scoped {
        SubscriptionManager(
            conversationRepository,
            internetConnectionStatusChecker,
            streamClient,
            dispatchersProvider,
            localStorage,
        )
    }

    /**
     * getColorsUseCase and setColorsUseCase both read this, wrapping it as
     * UserStatusIntervalUseCase and ManagedUserStatusIntervalUseCase.
     */
    val conversationProcessor: ListenerCallbacks by scoped {
        ConversationProcessor(
            localStorage,
            conversationRepository,
            dispatchersProvider,
        )
    }

    /**
     * SectionedMessageMapper takes layoutConfigurationQuery, so the mapper reads the layout
     * settings held in fileProvider through layoutConfigurationRepository.
     */
    val chatItemsMapper by inject {
        SectionedMessageMapper(layoutConfigurationQuery)
    }
    /**
     * Wraps configurationFactory and has no other dependency.
     */
    internal val accessTokenProvider: ConfigurationFactory by inject {
        AccessTokenProvider(configurationFactory)
    }
    /**
     * Shared by authenticationRepository, conversationRepository and widgetConfigRepository, so a
     * change to the mapping affects all three GraphQL paths.
     */
    private val apolloObjectsMapper: ApolloObjectsMapper by inject {
        GraphQlMessageMapper(deviceInfoProvider)
    }
    /**
     * NotificationHub reaches ChatController as its sixteenth argument, typed as ErrorSource.
     */
    val tokenCache: ErrorSource by scoped { NotificationHub() }
    internal val keyValueStore by scoped { UrlClickChannel() }
    /**
     * The nineteen arguments are positional and must follow ChatController's constructor order.
     * Several slots receive properties whose names differ from their types: for example,
     * checkIfFileExistsUseCase is a SubscribeToNewMessagesUseCase over chatProcessorImpl, and
     * downloadFileUseCase is a SendInitialReferralUseCase.
     */
    val chatProcessor by inject {
        ChatController(
            chatProcessorMessagesHolder,
            sendTextUseCase,
            checkIfFileExistsUseCase,
            downloadFileUseCase,
            getConversationHistoryUseCase,
            sendFileUseCase,
            sendButtonUseCase,
            sendMetadataUseCase,
            idGenerator,
            getFileNameUseCase,
            getFileTypeUseCase,
            getFileDimensionsUseCase,
            removeFileUseCase,
            notifyMessageReadUseCase,
            notifyMessageDeliveredUseCase,
            tokenCache,
            subscribeToWebSocketConnectionStatusChangesUseCase,
            startActiveStatusIntervalUseCase,
            dispatchersProvider,
        )
    }
    /**
     * MessageRepository needs only the dispatchers. ChatController is its only reader and takes it
     * as the first argument.
     */
    private val chatProcessorMessagesHolder: ChatProcessorMessagesHolder by inject {
        MessageRepository(dispatchersProvider)
    }
    /**
     * ChatStorage joins the configuration, credentials and authentication repositories.
     * authInterceptor and tokenInterceptor both read it, so none of its dependencies may use a
     * client that carries those interceptors.
     */
    private val localStorage: ChatStore by scoped {
        ChatStorage(
            configurationRepository,
            credentialsRepository,
            authenticationRepository,
        )
    }

    /**
     * Holds a LocalizedStringsProvider on applicationContext. Its only consumer is
     * configurationFactory, which takes it as the second argument.
     */
    private val httpClientFactory: LocalizedStringsSource by scoped {
        LocalizedStringsProvider(applicationContext)
    }
    /**
     * Holds a ThemeColorsProvider, which configurationFactory takes as its first argument.
     */
    private val secureStorage: ThemeColorsSource by scoped {
        ThemeColorsProvider(applicationContext)
    }
    private val alertDialogFactory by inject { ConfirmDialogFactory(attachmentCache) }
    /**
     * ColorsProvider draws from getColorsConfigurationUseCase. The colorsProvider names below
     * return this property, and fileDownloader styles with it.
     */
    internal val fileCache: ColorsProvider by scoped {
        ColorsProvider(getColorsConfigurationUseCase)
    }
    /**
     * BubbleStyler combines colours from fileCache with strings from attachmentCache.
     * bubbleStyler, bubbleStyler() and layoutSpec all return it.
     */
    internal val fileDownloader: BubbleStyler by scoped {
        BubbleStyler(
            fileCache,
            attachmentCache,
        )
    }
    private val contextFactory by scoped {
        GradientPaintFactory
    }

    /**
     * StringsProvider draws from getStringsConfigurationUseCase. systemDownloadManager,
     * fileDownloader and stringsProvider() all read it.
     */
    private val attachmentCache: StringsProvider by scoped {
        StringsProvider(getStringsConfigurationUseCase)
    }

    /**
     * A Coil loader on applicationContext with one extra decoder, chosen by API level.
     * imageLoaderWrapper and, through it, priledexSdkImageLoader hand it on.
     */
    val imageLoader: ImageLoader by scoped {
        ImageLoader.Builder(applicationContext)
            .components(
                ComponentRegistry.Builder()
                    .add(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // On API 28 (Android P) and above, ImageDecoderDecoder uses the
                            // platform ImageDecoder, which also decodes animated formats.
                            ImageDecoderDecoder.Factory()
                        } else {
                            // ImageDecoder is missing below API 28, so GifDecoder handles animated
                            // GIFs there instead. On API 26, for example, this branch is taken.
                            GifDecoder.Factory()
                        },
                    )
                    .build(),
            )
            .build()
    }
    /**
     * Wraps imageLoader in CoilImageGateway, the PriledexImageLoader that priledexSdkImageLoader
     * exposes.
     */
    val imageLoaderWrapper by scoped { CoilImageGateway(imageLoader) }

    // Names the views read; each hands on to the property above that holds the instance.
    internal val colorsProvider get() = fileCache
    /**
     * Function form of colorsProvider. On the JVM it keeps the name colorsProvider, which differs
     * from the property's getter.
     */
    internal fun colorsProvider() = fileCache
    /**
     * The colorsProvider property already compiles to getColorsProvider on the JVM, so this
     * function needs another JVM name to avoid a signature clash. Kotlin callers still write
     * getColorsProvider().
     */
    @JvmName("colorsProviderOf")
    internal fun getColorsProvider() = fileCache
    /**
     * bubbleStyler, bubbleStyler() and layoutSpec all return fileDownloader, so one BubbleStyler
     * property answers to three names.
     */
    internal val bubbleStyler get() = fileDownloader
    internal fun bubbleStyler() = fileDownloader
    internal val layoutSpec get() = fileDownloader
    /**
     * Returns attachmentCache, the StringsProvider.
     */
    internal fun stringsProvider() = attachmentCache
    /**
     * Kotlin's lazy waits until the first value access to read imageLoaderWrapper, then keeps that
     * result. Its default mode synchronizes that first access across threads.
     */
    internal val priledexSdkImageLoader: Lazy<PriledexImageLoader> = lazy { imageLoaderWrapper }
    /**
     * ConfigurationRepositoryImpl over connectionRegistry. It feeds localStorage,
     * attachmentUseCase and downloadFileUseCase.
     */
    private val configurationRepository: ConfigurationRepository by inject {
        ConfigurationRepositoryImpl(connectionRegistry)
    }
    /**
     * Read by getColorsConfigurationUseCase and fileTypeUseCase.
     */
    private val colorsConfigurationRepository: ColorsConfigurationRepository by inject {
        ColorsConfigurationRepositoryImpl(localConfigurationSource)
    }
    /**
     * MediaRepository over fileDataSource, typed by the alias StringsConfigurationRepository. Both
     * strings use cases read it.
     */
    private val stringsConfigurationRepository: StringsConfigurationRepository by inject {
        MediaRepository(fileDataSource)
    }
    /**
     * UploadRepository over fileProvider. Read by layoutConfigurationQuery and setStringsUseCase.
     */
    private val layoutConfigurationRepository: LayoutConfigurationRepository by inject {
        UploadRepository(fileProvider)
    }
    /**
     * Runs on uploadClient, which sits on the plain httpClient with no auth or token interceptor.
     * localStorage depends on this repository, and an interceptor-carrying client here would make
     * their lambdas loop.
     */
    private val authenticationRepository: AuthenticationRepository by inject {
        ChatRepository(
            uploadClient,
            apolloRequestFactory,
            apolloObjectsMapper,
            dispatchersProvider,
        )
    }

    /**
     * Uses streamClient for GraphQL and fileRestService, the ChatSocketClient on httpClientFull.
     * Most use cases pair it with localStorage.
     */
    private val conversationRepository: ConversationRepository by inject {
        ConversationRepositoryImpl(
            streamClient,
            apolloRequestFactory,
            fileRestService,
            apolloObjectsMapper,
            dispatchersProvider,
        )
    }

    /**
     * AttachmentRepository over dataStoreProvider. localStorage takes it as its second argument.
     */
    private val credentialsRepository: CredentialsRepository by inject {
        AttachmentRepository(dataStoreProvider)
    }

    /**
     * MessageReceiver on streamClient. setLayoutConfigurationUseCase is its only consumer.
     */
    private val widgetConfigRepository: WidgetConfigRepository by inject {
        MessageReceiver(
            streamClient,
            apolloRequestFactory,
            apolloObjectsMapper,
            dispatchersProvider,
        )
    }
    /**
     * At Level NONE this interceptor passes requests through without logging. All four clients add
     * this property, so raising the level here turns on logging in every one of them.
     */
    private val loggingInterceptor: HttpLoggingInterceptor by scoped {
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
    }

    /**
     * Both interceptors read localStorage, so any client that carries them depends on the session
     * store.
     */
    private val authInterceptor: AuthHeaderInterceptor by scoped { AuthHeaderInterceptor(localStorage) }
    private val tokenInterceptor: TokenInterceptor by scoped { TokenInterceptor(localStorage) }

    /**
     * Plain client with 60-second connect, read and write timeouts and only the logging
     * interceptor. uploadClient builds on it.
     */
    private val httpClient: OkHttpClient by scoped {
        OkHttpClient
            .Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    /**
     * Logging is added before tokenInterceptor, so with logging enabled it records the request
     * before the token interceptor has changed it. streamClient takes this client as its second
     * argument.
     */
    private val httpClientWithInterceptors: OkHttpClient by scoped {
        OkHttpClient
            .Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(tokenInterceptor)
            .build()
    }

    /**
     * Here authInterceptor is added first, so with logging enabled the logged request already
     * carries its changes. streamClient takes this client as its first argument.
     */
    private val httpClientWithAuth: OkHttpClient by scoped {
        OkHttpClient
            .Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(authInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    /**
     * Same settings and interceptor order as httpClientWithAuth, but built from its own Builder,
     * so it gets its own connection pool and dispatcher. fileRestService uses it.
     */
    private val httpClientFull: OkHttpClient by scoped {
        OkHttpClient
            .Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(authInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    /**
     * Public ChatRequestFactory, shared by the three GraphQL repositories.
     */
    val apolloRequestFactory: ApolloRequestFactory by inject {
        ChatRequestFactory()
    }

    /**
     * ChatSocketClient on httpClientFull, reading settings from connectionRegistry and
     * networkUtils.
     */
    private val fileRestService: FileRestService by inject {
        ChatSocketClient(
            httpClientFull,
            connectionRegistry,
            networkUtils,
        )
    }

    /**
     * Takes httpClientWithAuth first and httpClientWithInterceptors second. The WebSocket monitor,
     * chatProcessorImpl, two repositories and stopActiveStatusIntervalUseCase all read it.
     */
    private val streamClient: AuthenticatedApolloClientProvider by scoped {
        GraphqlClientProvider(
            httpClientWithAuth,
            httpClientWithInterceptors,
            connectionRegistry,
            networkUtils,
        )
    }

    /**
     * The unauthenticated provider, on the plain httpClient. authenticationRepository and
     * stopActiveStatusIntervalUseCase read it.
     */
    private val uploadClient: NotAuthenticatedApolloClientProvider by scoped {
        UploadClientProvider(
            httpClient,
            connectionRegistry,
            networkUtils,
        )
    }

    /**
     * DefaultStringTransformer is passed to fileRestService, streamClient and uploadClient.
     */
    private val networkUtils: NetworkUtils by inject { DefaultStringTransformer() }

    // UseCases
    internal val attachmentUseCase by inject {
        // ConfigurationUseCase over configurationRepository.
        ConfigurationUseCase(configurationRepository)
    }
    /**
     * This alias and ColorsUpdater name the same ColorsConfigurationUseCase class, so this
     * property and fileTypeUseCase are two constructions of one type over the same repository.
     * fileCache reads this one.
     */
    private val getColorsConfigurationUseCase: GetColorsConfigurationUseCase by inject {
        GetColorsConfigurationUseCase(
            colorsConfigurationRepository,
        )
    }
    internal val fileTypeUseCase by inject { ColorsUpdater(colorsConfigurationRepository) }
    /**
     * LocalizedStringsUseCase under its alias. attachmentCache reads it.
     */
    private val getStringsConfigurationUseCase: GetStringsConfigurationUseCase by inject {
        GetStringsConfigurationUseCase(
            stringsConfigurationRepository,
        )
    }
    /**
     * StringsConfigurationUseCase over the same repository as getStringsConfigurationUseCase.
     */
    internal val fileRemoveUseCase by inject {
        StringsConfigurationUseCase(
            stringsConfigurationRepository,
        )
    }
    /**
     * Most conversation use cases from here on take localStorage before conversationRepository.
     * sendFileUseCase reverses that order.
     */
    internal val createTempFileUseCase by inject {
        MetadataSender(
            localStorage,
            conversationRepository,
        )
    }
    internal val checkFileExistsUseCase by inject {
        ContextSetter(
            localStorage,
            conversationRepository,
        )
    }
    private val sendTextUseCase: SendTextUseCase by inject {
        SendTextUseCase(
            localStorage,
            conversationRepository,
        )
    }
    /**
     * Holds a SubscribeToNewMessagesUseCase built on chatProcessorImpl. ChatController takes it as
     * the third argument.
     */
    private val checkIfFileExistsUseCase: SubscribeToNewMessagesUseCase by inject {
        SubscribeToNewMessagesUseCase(
            chatProcessorImpl,
        )
    }
    /**
     * Reads configurationRepository ahead of the session pair. ChatController takes it as the
     * fourth argument.
     */
    private val downloadFileUseCase: SendInitialReferralUseCase by inject {
        SendInitialReferralUseCase(
            configurationRepository,
            localStorage,
            conversationRepository,
        )
    }
    /**
     * Also takes the dispatchers. ChatController takes it as the fifth argument.
     */
    private val getConversationHistoryUseCase: GetConversationHistoryUseCase by inject {
        GetConversationHistoryUseCase(
            localStorage,
            conversationRepository,
            dispatchersProvider,
        )
    }
    private val sendButtonUseCase: SendButtonUseCase by inject {
        SendButtonUseCase(
            localStorage,
            conversationRepository,
        )
    }
    /**
     * SystemDownloadUseCase wraps systemDownloadManager and is the only path to it here.
     */
    internal val sendInitialReferralUseCase by inject {
        SystemDownloadUseCase(
            systemDownloadManager,
        )
    }
    /**
     * CheckDownloadDirectoryPermissionsUseCase over permissionsChecker.
     */
    internal val sendContextUseCase by inject {
        CheckDownloadDirectoryPermissionsUseCase(
            permissionsChecker,
        )
    }
    /**
     * CheckIfFileExistsUseCase over fileHelper.
     */
    internal val subscribeToNewMessagesUseCase by inject {
        CheckIfFileExistsUseCase(
            fileHelper,
        )
    }
    /**
     * Takes conversationRepository before localStorage, the reverse of the use cases around it,
     * plus fileHelper.
     */
    private val sendFileUseCase: SendFileUseCase by inject {
        SendFileUseCase(conversationRepository, localStorage, fileHelper)
    }

    /**
     * FileCacheUseCase under the alias CreateTempFileUseCase. ChatController takes it as the
     * eighth argument.
     */
    private val sendMetadataUseCase: CreateTempFileUseCase by inject {
        CreateTempFileUseCase(
            fileHelper,
        )
    }
    private val getFileNameUseCase: GetFileNameUseCase by inject {
        GetFileNameUseCase(
            fileHelper,
        )
    }
    internal val messageReadUseCase by inject {
        FileSizeValidator(
            fileHelper,
        )
    }
    private val getFileTypeUseCase: GetFileTypeUseCase by inject {
        GetFileTypeUseCase(
            fileHelper,
        )
    }
    private val getFileDimensionsUseCase: GetFileDimensionsUseCase by inject {
        GetFileDimensionsUseCase(
            fileHelper,
        )
    }
    private val removeFileUseCase: RemoveFileUseCase by inject {
        RemoveFileUseCase(
            fileHelper,
        )
    }
    internal val clearSessionUseCase by inject {
        UpdateConversationUserUseCase(
            localStorage,
            conversationRepository,
        )
    }
    internal val checkInternetStatusUseCase by inject {
        SyncConversationUseCase(
            localStorage,
            conversationRepository,
        )
    }
    internal val checkWebSocketStatusUseCase by inject {
        SetUserStatusUseCase(
            localStorage,
            conversationRepository,
        )
    }
    /**
     * ChatController takes notifyMessageReadUseCase fourteenth and this one fifteenth, the reverse
     * of their declaration order here.
     */
    private val notifyMessageDeliveredUseCase: NotifyMessageDeliveredUseCase by inject {
        NotifyMessageDeliveredUseCase(
            localStorage,
            conversationRepository,
        )
    }
    private val notifyMessageReadUseCase: NotifyMessageReadUseCase by inject {
        NotifyMessageReadUseCase(
            localStorage,
            conversationRepository,
        )
    }
    private val subscribeToInternetConnectionStatusChangesUseCase by inject {
        InternetConnectionUseCase(internetConnectionStatusChecker)
    }
    /**
     * Reads webSocketConnectionStatusChecker. ChatController takes it as the seventeenth argument.
     */
    private val subscribeToWebSocketConnectionStatusChangesUseCase: SubscribeToWebSocketConnectionStatusChangesUseCase by inject {
        SubscribeToWebSocketConnectionStatusChangesUseCase(
            webSocketConnectionStatusChecker,
        )
    }
    private val checkWebSocketConnectionStatus by inject {
        CheckWebSocketConnectionStatus(
            webSocketConnectionStatusChecker,
        )
    }
    /**
     * Holds a CheckInternetConnectionStatusUseCase over internetConnectionStatusChecker.
     * ChatController takes it as the eighteenth argument.
     */
    internal val startActiveStatusIntervalUseCase: CheckInternetConnectionStatusUseCase by inject {
        CheckInternetConnectionStatusUseCase(
            internetConnectionStatusChecker,
        )
    }
    /**
     * SessionDependencies combines chatProcessorImpl, both GraphQL client providers and
     * localStorage.
     */
    internal val stopActiveStatusIntervalUseCase by inject {
        SessionDependencies(
            chatProcessorImpl,
            streamClient,
            uploadClient,
            localStorage,
        )
    }
    internal val getLayoutConfigurationUseCase by inject {
        UpdateConversationUseCase(
            localStorage,
            conversationRepository,
        )
    }
    /**
     * WidgetConfigurationUseCase is the only reader of widgetConfigRepository.
     */
    internal val setLayoutConfigurationUseCase by inject {
        WidgetConfigurationUseCase(
            widgetConfigRepository,
        )
    }
    /**
     * Utils takes no dependencies.
     */
    internal val layoutUseCase by inject { Utils() }

    /**
     * Both status-interval use cases, this one and setColorsUseCase, wrap conversationProcessor.
     */
    internal val getColorsUseCase by inject {
        UserStatusIntervalUseCase(
            conversationProcessor,
        )
    }
    internal val setColorsUseCase by inject {
        ManagedUserStatusIntervalUseCase(
            conversationProcessor,
        )
    }
    /**
     * LayoutConfigurationQuery under its alias. chatItemsMapper reads it.
     */
    private val layoutConfigurationQuery: GetLayoutConfigurationUseCase by inject {
        GetLayoutConfigurationUseCase(layoutConfigurationRepository)
    }
    /**
     * LayoutConfigurationUseCase over the same repository as layoutConfigurationQuery.
     */
    internal val setStringsUseCase by inject {
        LayoutConfigurationUseCase(layoutConfigurationRepository)
    }
}
