/*
 * Shows a chat screen from the Priledex library once the signed-in user's account data is known.
 * On view creation the fragment asks ChatViewModel for the account, and the account LiveData feeds
 * setUserMetaData, which hands name, phone, email, locale and time zone to Priledex. When that
 * call runs its last callback, startChat hides the loader, sets Polish UI strings and optional
 * colors, and places the Priledex chat fragment in the chat container. Any state emission, or the
 * metadata call's other callback, navigates back and shows an error dialog.
 */
package com.mivivik.library.Pages.ChatPage

import ai.priledex.Priledex
import ai.priledex.PriledexColor
import ai.priledex.PriledexColors
import ai.priledex.PriledexMetadata
import ai.priledex.PriledexStrings

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider

import com.mivivik.library.ChatConfig
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils
import com.mivivik.library.Pages.PersonalDataPage.model.UserAccountInfo
import com.mivivik.library.R
import com.mivivik.library.Utility.setVisible

import java.util.Locale
import java.util.TimeZone

class ChatPage : BasePageFragment() {

    /**
     * Progress view that startChat hides; it is null before onViewCreated.
     */
    private var loader: FrameLayout? = null
    /**
     * Created on first access with a provider scoped to this fragment, so the same ChatViewModel
     * is returned when the view is recreated while the fragment lives.
     */
    val viewmodel: ChatViewModel by lazy { ViewModelProvider(this, ChatViewModel.Factory()).get(ChatViewModel::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view: View? = inflater.inflate(R.layout.page_chat, container, false)
        NavBarUtils.on(this)
            .setBottomBar()
            .commit()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = view.findViewById(R.id.page_chat_loader)
        // The request runs on an IO thread and delivers on the main thread, so its result reaches
        // the observers registered just below.
        viewmodel.loadUserMetadata()
        viewmodel.account.observe(viewLifecycleOwner) {
            setUserMetaData(it)
        }
        // The emitted value is not inspected: any state update closes the page, and ChatViewModel
        // only ever posts ERROR.
        viewmodel.state.observe(viewLifecycleOwner) {
            error()
        }
    }

    private fun initChat() {
        Priledex.setStrings(
            PriledexStrings {
                this.setNewMessageHint_2("nowa wiadomość")
                this.setMessageStatusSendingErrorMessage_2("błąd wysyłania wiadomości")
                this.setMessageStatusSendingErrorTryAgain_2("błąd wysyłania, spróbuj ponownie")
                this.setMessageStatusDelivered_2("dostarczone")
                this.setMessageStatusRead_2("odczytane")
                this.setAttachmentPlaceholderName_2("nazwa załącznika")
                this.setChatConnectionErrorMessage_2("błąd połączenia")
                this.setChatConnectionRestoredMessage_2("przywrócenie wiadomości")
                this.setChatHistoryDownloadErrorMessage_2("błąd pobrania historii czatu")
            }
        )
        // Colors are applied only when the config has both values; otherwise setColors is not
        // called. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if (ChatConfig.getConfig()?.primaryColor != null && ChatConfig.getConfig()?.secondaryColor != null) {
            Priledex.setColors(
                PriledexColors {
                    // The primary color goes to the send button and the secondary color to the
                    // background of sent messages.
                    setSendTextButtonColor_2(PriledexColor.Solid(Color.parseColor(ChatConfig.getConfig()?.primaryColor)))
                    setSentMessageBackgroundColor_2(
                        PriledexColor.Solid(
                            Color.parseColor(
                                ChatConfig.getConfig()?.secondaryColor
                            )
                        )
                    )
                }
            )
        }
    }

    /**
     * Runs once metadata is accepted; strings and colors are set before the chat fragment is
     * created.
     */
    private fun startChat() {
        loader?.setVisible(false)
        initChat()
        initChatFragment()
    }

    /**
     * Leaves the page first, then shows the chat_metadata_error dialog.
     */
    private fun error() {
        NavigationRequest.goBack().go()
        InfoDialog.showInfoWithTitle(R.string.chat_metadata_error)
    }

    private fun initChatFragment() {
        val myFragment = Priledex.createChatFragment()
        val transaction = childFragmentManager.beginTransaction()
        // Using replace means a repeated startChat swaps the fragment in chat_container instead of
        // stacking a second one.
        transaction.replace(R.id.chat_container, myFragment)
        transaction.commit()
    }

    /**
     * info may be null, and then each field receives null. The second lambda runs error() and the
     * third runs startChat().
     */
    private fun setUserMetaData(info: UserAccountInfo?) {
        Priledex.setMetadata(
            PriledexMetadata {
                this.setFirstName_2(info?.firstName)
                this.setLastName_2(info?.lastName)
                this.setName_2("${info?.firstName} ${info?.lastName}")
                // The locale is sent as the default locale's country code, for example "PL", and
                // the time zone as its display name rather than its ID.
                this.setLocale_2(Locale.getDefault().country)
                this.setTimeZone_2(TimeZone.getDefault().displayName)
                this.setPhoneNumber_2(info?.phoneNumber)
                this.setEmail_2(info?.emailAddress)
            },
            {
                error()
            },
            {
                startChat()
            }
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChatPage()

        const val CHAT_SCHEMA = "internal/mobile/app"
    }
}
