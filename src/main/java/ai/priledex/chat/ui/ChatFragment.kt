/*
 * Hosts the chat screen on top of ChatViewModel. onCreateView inflates the binding; onViewCreated
 * connects the list and input to view-model calls, starts the collectors and calls startChat;
 * onDestroyView releases the adapter and binding. State flows (messages, history loading, the logo
 * flag, the notification) and channels read with receiveAsFlow (events, close and permission
 * requests, attachment errors) are collected only while the view is started, and errorMessages is
 * collected the same way. Events become intents, dialogs or toasts. The storage-permission path
 * goes from the dialog through ChatEvent.Cancel to requestStoragePermission, which resumes the
 * download the view model left in pendingFileAction.
 */
package ai.priledex.chat.ui

import ai.priledex.Priledex
import ai.priledex.chat.adapter.MessageListAdapter
import ai.priledex.chat.ui.ChatViewModel.ChatEvent
import ai.priledex.chat.ui.ChatViewModel.NotificationState
import ai.priledex.dialog.ConfirmDialogFactory
import ai.priledex.gallery.GalleryDialogFragment
import ai.priledex.obfs.binding.PriledexFragmentChatBinding
import ai.priledex.obfs.list.EndReachedAction
import ai.priledex.obfs.model.ContentUri
import ai.priledex.obfs.model.ErrorType
import ai.priledex.obfs.view.setViewVisible
import ai.priledex.obfs.viewmodel.launch
import ai.priledex.view.EndReachedObserver
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch as launchIn
import java.lang.ref.WeakReference

/**
 * The chat screen: the message list, the input, the notification bar and the logo. Everything it
 * shows comes from ChatViewModel, and every user action goes back to it.
 */
class ChatFragment : Fragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives view recreation;
     * lazy, so the lookup happens on first use, and later accesses return the same instance.
     */
    internal val viewModel: ChatViewModel by lazy {
        ViewModelProvider(this, ChatViewModel.FACTORY)[ChatViewModel::class.java]
    }

    /** Non-null only between onCreateView and onDestroyView. */
    private var binding: PriledexFragmentChatBinding? = null

    /**
     * Null after onDestroyView, which is why the messages collector calls adapter?.submitList.
     */
    private var adapter: MessageListAdapter? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. A cancelled pick returns a null uri and does nothing; a
     * picked uri goes to attachmentSizeCheck.
     */
    private val pickAttachment = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { viewModel.launch { viewModel.attachmentSizeCheck(ContentUri(it.toString())) } }
    }

    /** Granted storage access resumes the download that asked for it. */
    private val requestStoragePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val action = viewModel.pendingFileAction as? ChatViewModel.FileAction.DownloadOrOpenFile
            // Cleared before the grant check, so a denied request also drops the pending download
            // and it can't be replayed later.
            viewModel.pendingFileAction = null
            // Only a DownloadOrOpenFile action is resumed; any other pending action is discarded
            // here.
            if (granted && action != null) {
                viewModel.launch { viewModel.fetchAndDownloadFile(action.fileId) }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored before its root is returned, so onViewCreated can read it.
        val newBinding = ChatBindingInflater(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already set the binding, since it always runs before this method.
        val binding = binding!!
        setupList(binding)
        setupInput(binding)
        // Closing the bar writes Hidden to the view model, and the notificationState collector
        // then hides the bar; the next error from the notifier shows it again.
        binding.notificationBar.onCloseButtonClick = {
            viewModel.notificationState.value = NotificationState.Hidden
        }
        observeViewModel(binding)
        // Runs on every view creation, but startChat returns at once after its first run, so a
        // recreated view neither reconnects nor starts the observers twice.
        viewModel.startChat()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so leaving the screen stops the active-status interval; the view
        // model also restarts it after history loads and when the connection is restored.
        viewModel.startActiveUserStatusInterval()
    }

    override fun onPause() {
        viewModel.stopActiveUserStatusInterval()
        super.onPause()
    }

    override fun onDestroyView() {
        // Detaching the adapter before dropping the binding leaves neither the RecyclerView nor
        // the fragment holding the adapter and its callbacks once the view is gone.
        binding?.recyclerView?.adapter = null
        adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun setupList(binding: PriledexFragmentChatBinding) {
        val recyclerView = binding.recyclerView
        val listAdapter = MessageListAdapter(
            recyclerView = WeakReference(recyclerView),
            onRetryButtonClick = { message -> viewModel.launch { viewModel.retryMessage(message) } },
            onQuickButtonClick = QuickButtonHandler(this),
            onPlayVideoButtonClick = VideoUrlHandler(this),
            onImageClick = { _, imageUrl -> viewModel.chatEvents.trySend(ChatEvent.Gallery(imageUrl)) },
            onActionButtonClick = { _, button -> viewModel.launch { viewModel.onActionButtonClick(button) } },
            onOpenOrDownloadGenericFileButtonClick = { file ->
                viewModel.launch { viewModel.fetchAndDownloadFile(file.fileId) }
            },
            messageBubbleClicked = ItemClickHandler(this),
        )
        adapter = listAdapter
        // stackFromEnd puts a short list at the bottom, next to the input.
        recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        recyclerView.adapter = listAdapter
        // New rows at the end (a sent or received message) bring the list down to them.
        listAdapter.registerAdapterDataObserver(EndReachedObserver(listAdapter, object : EndReachedAction {
            override fun invoke() {
                // The guard skips the scroll on an empty list, where itemCount - 1 would be -1.
                if (listAdapter.itemCount > 0) recyclerView.scrollToPosition(listAdapter.itemCount - 1)
            }
        }))
    }

    private fun setupInput(binding: PriledexFragmentChatBinding) {
        // Text goes through a launched sendText. The attachment button calls pickAttachment, which
        // sends an AttachmentPicker event listing every FileMediaType mime type except UNKNOWN.
        binding.chatInputView.onSendTextButtonClick = { text -> viewModel.launch { viewModel.sendText(text) } }
        binding.chatInputView.onPickAttachmentButtonClick = { viewModel.pickAttachment() }
    }

    private fun observeViewModel(binding: PriledexFragmentChatBinding) {
        // Each submitted list also updates the loader: once observeMessagesLoop has set ready, the
        // initial loader stays hidden.
        collect(viewModel.messages) { items ->
            adapter?.submitList(items)
            binding.initialLoadingView.setViewVisible(!viewModel.ready)
        }
        // History loading shows the loader only before the first conversation arrives; after ready
        // is set, later loads never bring it back.
        collect(viewModel.isLoadingHistory) { loading ->
            binding.initialLoadingView.setViewVisible(loading && !viewModel.ready)
        }
        // ConnectionStatusUpdater sets this flag from the profile as the negated white-label flag:
        // the logo shows unless the widget is white-labelled.
        collect(viewModel.isUploading) { showLogo -> binding.priledexLogoView.setViewVisible(showLogo) }
        collect(viewModel.notificationState) { state ->
            when (state) {
                NotificationState.Hidden -> binding.notificationBar.setViewVisible(false)
                is NotificationState.Visible -> binding.notificationBar.showNotification(state.notification)
            }
        }
        // receiveAsFlow hands each channel item to a single collector, so each event is handled
        // once.
        collect(viewModel.chatEvents.receiveAsFlow()) { event -> handleEvent(event) }
        // Close requests and permission requests open the same storage-permission dialog.
        collect(viewModel.closeRequests.receiveAsFlow()) { showStoragePermissionDialog() }
        collect(viewModel.permissionRequests.receiveAsFlow()) { showStoragePermissionDialog() }
        collect(viewModel.attachmentErrors.receiveAsFlow()) {
            // The too-large-file text is read from the provider's config each time the error
            // arrives.
            showToast(Priledex.dependencies.stringsProvider().stringsConfig.uploadErrorTooLargeFile)
        }
        collect(viewModel.errorMessages) { message -> showToast(message) }
    }

    /** Collects flow while the view is at least started. */
    private fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) {
        // Launched in the view lifecycle's scope, so it is cancelled when the view is destroyed;
        // repeatOnLifecycle restarts the collection each time the view reaches STARTED and cancels
        // it when the view drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launchIn {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { action(it) }
            }
        }
    }

    private fun handleEvent(event: ChatEvent) {
        when (event) {
            // commitAllowingStateLoss lets the removal go through even after the state has been
            // saved, where commit would throw.
            ChatEvent.Dismiss -> parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            is ChatEvent.WebBrowser ->
                openIntent(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)), ErrorType.COULD_NOT_OPEN_WEB_BROWSER_ERROR)
            is ChatEvent.VideoApp -> openIntent(
                Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(event.url), "video/*"),
                ErrorType.COULD_NOT_OPEN_WEB_BROWSER_ERROR
            )
            is ChatEvent.Gallery -> GalleryDialogFragment().apply {
                // The url is passed as a fragment argument, so the dialog still has it after being
                // recreated.
                arguments = bundleOf("EXTRA_IMAGE_URL" to event.imageUrl)
            }.show(childFragmentManager, GalleryDialogFragment::class.java.name)
            is ChatEvent.PhoneApp ->
                openIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + event.phoneNumber)), ErrorType.UNEXPECTED_ERROR)
            // ChatEvent.Cancel is the event that launches the storage-permission request; the
            // result arrives in requestStoragePermission.
            ChatEvent.Cancel -> requestStoragePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            is ChatEvent.FilePreviewApp -> openIntent(
                Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.parse(event.contentUri.stringValue), event.mimeType)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                ErrorType.COULD_NOT_OPEN_FILE_ERROR
            )
            is ChatEvent.AttachmentPicker -> pickAttachment.launch(event.rawMimeTypes.toTypedArray())
        }
    }

    /** An intent no app can take is reported through the notification bar. */
    private fun openIntent(intent: Intent, errorType: ErrorType) {
        // Only ActivityNotFoundException is caught. errorType chooses the notification: for
        // example, COULD_NOT_OPEN_FILE_ERROR becomes ErrorWithSettingsNotification through
        // toNotification.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            viewModel.globalNotificationNotifier.emitError(errorType)
        }
    }

    /** Asks first; the positive button requests the permission through ChatEvent.Cancel. */
    private fun showStoragePermissionDialog() {
        // The trailing callback clears pendingFileAction, so when the dialog invokes it, the
        // download saved for the permission flow is dropped.
        ConfirmDialogFactory(Priledex.dependencies.stringsProvider())
            .createDialog(requireActivity(), CloseRequestAction(this)) { viewModel.pendingFileAction = null }
            .show()
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
