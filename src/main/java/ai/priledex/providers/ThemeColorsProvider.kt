/*
 * Assembles the chat's colour theme from Android colour resources resolved through the given
 * context, returning a new ColorsConfiguration on every getConversation call. Most slots take a
 * single resolved colour. Three slots take a GradientColorType built from the chat gradient's
 * start and end colours: customerMessageBackground, agentNameText and unreadCounterBackground. The
 * customer avatar background wraps one colour in SolidFill. Nothing is cached; each call resolves
 * every colour again.
 */
package ai.priledex.providers

import ai.priledex.R
import ai.priledex.obfs.chat.Background.GradientColorType
import ai.priledex.obfs.chat.Background.SolidFill
import ai.priledex.obfs.graphql3.ChatRepository
import ai.priledex.obfs.model.ColorsConfiguration
import ai.priledex.obfs.view.resolveColor
import android.content.Context

/**
 * Its one override, getConversation, returns the colour configuration, and the context it holds is
 * the only input to that result.
 */
internal class ThemeColorsProvider(
    private val context: Context
) : ChatRepository {

    /**
     * Many slots share a resource, so editing one colour entry changes several parts of the chat
     * at once. For example, priledex_chat_gradient_start feeds background, diffusion and the first
     * stop of all three gradients. priledex_grey_tertiary feeds the typing indicator, all three
     * timestamp texts, the link colour, the edit text background and the camera button.
     */
    override fun getConversation(): ColorsConfiguration {
        // Arguments are positional, so the inline labels are the only guide to the slot each value
        // fills. Moving one line shifts later colours into the wrong slots, and the compiler
        // catches this only where parameter types differ. quickButtonStroke, quickButtonBackground
        // and quickButtonFocusBackground all resolve priledex_quick_button_background. Among the
        // quick button's stroke and background slots, that leaves quickButtonFocusStroke as the
        // only one that differs between normal and focused states.
        return ColorsConfiguration(
            /* systemError = */ context.resolveColor(R.color.priledex_validation_error),
            /* typingIndicator = */ context.resolveColor(R.color.priledex_grey_tertiary),
            /* background = */ context.resolveColor(R.color.priledex_chat_gradient_start),
            /* agentMessageText = */ context.resolveColor(R.color.priledex_grey_primary),
            /* agentMessageTimestampText = */ context.resolveColor(R.color.priledex_grey_tertiary),
            /* customerMessageTimestampText = */ context.resolveColor(R.color.priledex_grey_tertiary),
            /* customerMessageBackground = */ GradientColorType(
                context.resolveColor(R.color.priledex_chat_gradient_start),
                context.resolveColor(R.color.priledex_chat_gradient_end)
            ),
            /* customerMessageText = */ context.resolveColor(R.color.priledex_white),
            /* agentMessageBackground = */ context.resolveColor(R.color.priledex_grey_bubble),
            /* agentMessageBackgroundSingle = */ context.resolveColor(R.color.priledex_grey_bubble),
            /* agentAvatarText = */ context.resolveColor(R.color.priledex_grey_primary),
            /* agentAvatarBackground = */ context.resolveColor(R.color.priledex_grey_bubble),
            /* customerAvatarText = */ context.resolveColor(R.color.priledex_white),
            /* customerAvatarBackground = */ SolidFill(context.resolveColor(R.color.priledex_grey_bubble)),
            /* suggestedReplyText = */ context.resolveColor(R.color.priledex_grey_primary),
            /* suggestedReplyBackground = */ context.resolveColor(R.color.priledex_grey_secondary),
            /* agentNameText = */ GradientColorType(
                context.resolveColor(R.color.priledex_chat_gradient_start),
                context.resolveColor(R.color.priledex_chat_gradient_end)
            ),
            /* systemActionText = */ context.resolveColor(R.color.priledex_validation_success),
            /* systemActionBackground = */ context.resolveColor(R.color.priledex_grey_secondary),
            /* systemActionStroke = */ context.resolveColor(R.color.priledex_grey_secondary),
            /* systemDividerText = */ context.resolveColor(R.color.priledex_grey_primary),
            /* systemDividerBackground = */ context.resolveColor(R.color.priledex_grey_bubble),
            /* systemDividerStroke = */ context.resolveColor(R.color.priledex_links),
            /* systemMessageBackground = */ context.resolveColor(R.color.priledex_background),
            /* systemMessageText = */ context.resolveColor(R.color.priledex_grey_primary),
            /* systemMessageTimestampText = */ context.resolveColor(R.color.priledex_grey_tertiary),
            /* linkColor = */ context.resolveColor(R.color.priledex_grey_tertiary),
            /* unreadCounterBackground = */ GradientColorType(
                context.resolveColor(R.color.priledex_chat_gradient_start),
                context.resolveColor(R.color.priledex_chat_gradient_end)
            ),
            /* dividerRegular = */ context.resolveColor(R.color.priledex_divider_regular),
            /* diffusion = */ context.resolveColor(R.color.priledex_chat_gradient_start),
            /* quickButtonStroke = */ context.resolveColor(R.color.priledex_quick_button_background),
            /* quickButtonBackground = */ context.resolveColor(R.color.priledex_quick_button_background),
            /* quickButtonText = */ context.resolveColor(R.color.priledex_quick_button_text),
            /* quickButtonFocusStroke = */ context.resolveColor(R.color.priledex_quick_button_stroke),
            /* quickButtonFocusBackground = */ context.resolveColor(R.color.priledex_quick_button_background),
            /* actionButtonStroke = */ context.resolveColor(R.color.priledex_buttons_enabled),
            /* actionButtonFocusStroke = */ context.resolveColor(R.color.priledex_buttons_pressed),
            /* actionButtonFocusText = */ context.resolveColor(R.color.priledex_action_button_text),
            /* chatFooterButton = */ context.resolveColor(R.color.priledex_grey_primary),
            /* chatFooterButtonIcon = */ context.resolveColor(R.color.priledex_white),
            /* navigationBarBackground = */ context.resolveColor(R.color.priledex_validation_error),
            /* navigationBarTitle = */ context.resolveColor(R.color.priledex_white),
            /* navigationBarSubtitle = */ context.resolveColor(R.color.priledex_validation_success),
            /* edittextIcon = */ context.resolveColor(R.color.priledex_grey_primary),
            /* edittextBackground = */ context.resolveColor(R.color.priledex_grey_tertiary),
            /* edittextBackgroundPressed = */ context.resolveColor(R.color.priledex_logo_button_background),
            /* edittextBackgroundPressedStroke = */ context.resolveColor(R.color.priledex_logo_button_background_pressed),
            /* edittextSendButton = */ context.resolveColor(R.color.priledex_logo_button_pressed_stroke),
            /* edittextText = */ context.resolveColor(R.color.priledex_buttons_enabled),
            /* edittextHint = */ context.resolveColor(R.color.priledex_buttons_pressed),
            /* edittextHookButton = */ context.resolveColor(R.color.priledex_grey_primary),
            /* edittextCameraButton = */ context.resolveColor(R.color.priledex_grey_tertiary),
            /* commerceBackground = */ context.resolveColor(R.color.priledex_transparent),
            /* commerceAddToCartButton = */ context.resolveColor(R.color.priledex_announcement_stroke),
            /* commerceAddToCartButtonText = */ context.resolveColor(R.color.priledex_grey_secondary),
            /* commerceMessage = */ context.resolveColor(R.color.priledex_grey_secondary)
        )
    }
}
