/*
 * Builds and styles one rounded carousel element. On construction it inflates its layout and
 * gathers the child views into a binding, and it throws if any child is missing. bindElement then
 * styles the view for an author and element: corner radii by group position, a gradient
 * background, an image shown only when a URL is present, the title, an optional subtitle and
 * optional action buttons. Colours come from a colors provider and radii from a bubble styler,
 * each resolved lazily. Button taps go to onActionButtonClick, so callers should set it before the
 * user can tap.
 */
package ai.priledex.obfs.chat

import ai.priledex.R
import ai.priledex.Priledex
import ai.priledex.obfs.binding.ImageCaptionBinding
import ai.priledex.chat.ui.applyMediaRatio
import ai.priledex.obfs.model.ActionButton
import ai.priledex.obfs.model2.ChatAuthor
import ai.priledex.obfs.model2.ChatItemCarouselTemplateElement
import ai.priledex.obfs.view.setViewVisible
import ai.priledex.ui.view.ActionButtonsContainerView
import ai.priledex.ui.view.ImageWithLoadingView
import ai.priledex.ui.view.RoundedFrameLayout
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

class CarouselElementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RoundedFrameLayout(
    context,
    attrs,
    defStyleAttr,
) {
    /**
     * Set only by initViews, which the init block calls, so every bind method can read it.
     */
    private lateinit var binding: ImageCaptionBinding

    /**
     * Starts as a no-op. The buttons container calls this property at tap time, so a new value
     * assigned after bindElement still takes effect.
     */
    var onActionButtonClick: (ActionButton) -> Unit = {}

    /**
     * Both providers resolve on first use, so building the view does not touch Priledex.dependencies;
     * the first bindElement does.
     */
    private val chatItemViewUtilsLazy = lazy { Priledex.dependencies.bubbleStyler() }

    /**
     * These delegates sit above the init block, so they are already initialized when init runs.
     */
    private val colorsProviderLazy = lazy { Priledex.dependencies.colorsProvider() }

    private val colorsProvider by colorsProviderLazy

    init {
        initViews()
    }

    @Suppress("LongMethod")
    fun bindElement(
        author: ChatAuthor,
        element: ChatItemCarouselTemplateElement,
    ) {
        setupRadii(element)

        setupBackgroundType(author)

        // Visibility is set on every bind, so rebinding an element with no URL hides the image
        // again.
        val hasImage = element.imageUrl != null
        binding.imageViewWithLoadingView.apply {
            setViewVisible(hasImage)
            setScaleType(ImageView.ScaleType.CENTER_CROP)
            // The loading tint and background use bot colours only for ChatAuthor.Bot, and every
            // other author gets the user colours.
            setLoadingViewColorTint(
                if (author == ChatAuthor.Bot) {
                    colorsProvider.colorsConfig.botLoadingTint
                } else {
                    colorsProvider.colorsConfig.userLoadingTint
                },
            )
            setBackgroundColor(
                if (author == ChatAuthor.Bot) {
                    colorsProvider.colorsConfig.botBackgroundColor
                } else {
                    colorsProvider.colorsConfig.userBackgroundColor
                },
            )
        }

        // The media ratio is applied against the bubble's constraint layout even when the image is
        // hidden.
        binding.imageViewWithLoadingView.applyMediaRatio(element.mediaRatio, binding.bubbleContentConstraintLayout)
        element.imageUrl?.let {
            // Loading starts only for a non-null URL.
            binding.imageViewWithLoadingView.loadImage(it)
        }

        setupTitle(element)

        setupSubTitle(element)

        setupActionButtons(element)
    }

    private fun setupBackgroundType(author: ChatAuthor) {
        // The gradient is chosen from the author argument passed to bindElement.
        setBackgroundColorType(colorsProvider.getGradientColors(author))
    }

    private fun setupTitle(element: ChatItemCarouselTemplateElement) {
        // The text colour comes from element.author, not from the author argument that bindElement
        // received.
        val color = colorsProvider.getTextColor(element.author)
        binding.titleTextView.apply {
            text = element.title
            setTextColor(color)
        }
    }

    private fun setupSubTitle(element: ChatItemCarouselTemplateElement) {
        // Text and colour are written only when the subtitle is non-null, so a hidden subtitle
        // view keeps whatever text it had before.
        val hasTitle = element.subtitle != null
        binding.subtitleTextView.setViewVisible(hasTitle)
        element.subtitle?.let { subtitle ->
            val color = colorsProvider.colorsConfig.subtitleTextColor
            binding.subtitleTextView.apply {
                text = subtitle
                setTextColor(color)
            }
        }
    }

    private fun setupActionButtons(element: ChatItemCarouselTemplateElement) {
        // An empty list hides the container and calls resetButtons. A non-empty list replaces the
        // buttons and rewires the container's click callback on every bind.
        val hasButtons = element.buttons.isNotEmpty()
        binding.actionButtonsContainerView.setViewVisible(hasButtons)
        if (hasButtons) {
            binding.actionButtonsContainerView.apply {
                setActionButtons(element.buttons, true)
                // The container's own onActionButtonClick is replaced here with a forward to this
                // view's property.
                onActionButtonClick = { button -> this@CarouselElementView.onActionButtonClick(button) }
            }
        } else {
            binding.actionButtonsContainerView.resetButtons()
        }
    }

    private fun setupRadii(element: ChatItemCarouselTemplateElement) {
        // The first read here resolves bubbleStyler.
        val outerRadius = chatItemViewUtilsLazy.value.outerRadius
        val innerRadius = chatItemViewUtilsLazy.value.innerRadius

        // Corner radii depend on where the element sits within its carousel group
        val cornerRadii = when (element.carouselElementGroupPosition.ordinal) {
            0 -> CornerRadii(
                outerRadius,
                innerRadius,
                innerRadius,
                outerRadius,
            )
            1 -> CornerRadii(
                outerRadius,
                outerRadius,
                outerRadius,
                outerRadius,
            )
            2 -> CornerRadii(
                outerRadius,
                innerRadius,
                innerRadius,
                innerRadius,
            )
            3 -> CornerRadii(
                outerRadius,
                outerRadius,
                outerRadius,
                innerRadius,
            )
            4 -> CornerRadii(
                innerRadius,
                innerRadius,
                innerRadius,
                innerRadius,
            )
            5 -> CornerRadii(
                innerRadius,
                outerRadius,
                outerRadius,
                innerRadius,
            )
            6 -> CornerRadii(
                innerRadius,
                innerRadius,
                innerRadius,
                outerRadius,
            )
            7 -> CornerRadii(
                innerRadius,
                outerRadius,
                outerRadius,
                outerRadius,
            )
            8 -> CornerRadii(
                innerRadius,
                innerRadius,
                innerRadius,
                innerRadius,
            )
            9 -> CornerRadii(
                innerRadius,
                outerRadius,
                outerRadius,
                innerRadius,
            )
            else -> throw NoWhenBranchMatchedException()
        }
        setCornerRadiiPx(cornerRadii)
    }

    /**
     * Inflates the element layout into this view, then resolves the five children in a fixed
     * order: action buttons container, content layout, image view, subtitle and title.
     */
    fun initViews() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.priledex_chat_item_carousel_template_element, this)
        // Looks up each child view in turn; the id of the first missing one is reported
        var missingViewId = R.id.actionButtonsContainerView
        val actionButtonsContainerView =
            ViewBindings.findChildViewById<ActionButtonsContainerView>(this, missingViewId)
        if (actionButtonsContainerView != null) {
            missingViewId = R.id.bubbleContentConstraintLayout
            val bubbleContentConstraintLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(this, missingViewId)
            if (bubbleContentConstraintLayout != null) {
                missingViewId = R.id.imageViewWithLoadingView
                val imageViewWithLoadingView =
                    ViewBindings.findChildViewById<ImageWithLoadingView>(this, missingViewId)
                if (imageViewWithLoadingView != null) {
                    missingViewId = R.id.subtitleTextView
                    val subtitleTextView = ViewBindings.findChildViewById<TextView>(this, missingViewId)
                    if (subtitleTextView != null) {
                        missingViewId = R.id.titleTextView
                        val titleTextView = ViewBindings.findChildViewById<TextView>(this, missingViewId)
                        if (titleTextView != null) {
                            // The binding is created only when all five lookups succeeded, and the
                            // return skips the throw below.
                            binding = ImageCaptionBinding(
                                this,
                                actionButtonsContainerView,
                                bubbleContentConstraintLayout,
                                imageViewWithLoadingView,
                                subtitleTextView,
                                titleTextView,
                            )
                            return
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, with missingViewId still holding that lookup's id.
        // For example, if the image view is absent, its resource name is reported.
        val resourceName = resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
