/*
 * Lists the two outcomes of loading chat, success or error.
 */
package com.mivivik.library.Pages.ChatPage

enum class ChatLoadingState {
    SUCCESS, ERROR
}
