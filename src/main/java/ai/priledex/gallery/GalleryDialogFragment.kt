/*
 * Shows the image at a URL taken from the fragment arguments as a full-screen dialog that closes
 * on any tap on its root layout. onCreate sets the full-screen style, and onCreateView inflates
 * the layout and builds the binding by hand after checking that both required child views exist.
 * onViewCreated then starts the image load and wires the close tap, and onStart stretches the
 * window. The binding exists only between onCreateView and onDestroyView, so the non-null
 * assertions on it hold only within that span.
 */
package ai.priledex.gallery

import ai.priledex.R
import ai.priledex.obfs.binding.ImageOnlyBinding
import ai.priledex.view.ContextColors
import ai.priledex.ui.view.ImageWithLoadingView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

/**
 * Fullscreen dialog fragment that displays an image.
 */
internal class GalleryDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the view
     * hierarchy after its view is destroyed.
     */
    private var binding: ImageOnlyBinding? = null

    /**
     * Read once from the arguments on first access. A missing bundle or key gives null, and then
     * no image is loaded.
     */
    private val imageUrl: String? by lazy { arguments?.getString("EXTRA_IMAGE_URL") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.priledex_dialog_fragment_gallery, container, false)
        // Both views are required; the id of the first missing one is reported
        var requiredViewId = R.id.imageViewWithLoadingView
        val imageView = ViewBindings.findChildViewById<ImageWithLoadingView>(view, requiredViewId)
        if (imageView != null) {
            requiredViewId = R.id.loadingView
            if (ViewBindings.findChildViewById<ProgressBar>(view, requiredViewId) != null) {
                // The progress bar is only checked for presence, and the binding keeps just the
                // root and the image view. The cast assumes the layout root is a ConstraintLayout.
                binding = ImageOnlyBinding(view as ConstraintLayout, imageView)
                return binding!!.root
            }
        }
        val resourceName = view.resources.getResourceName(requiredViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireContext throws if the fragment is not attached; the colour resolves through
        // ContextCompat.
        val imageLoadingIndicatorColor = ContextColors.run { requireContext().getColorCompat(R.color.priledex_white) }

        imageUrl?.let { imageUrl ->
            binding!!.imageView.run {
                loadImage(imageUrl)
                setLoadingViewColorTint(imageLoadingIndicatorColor)
            }
        }

        bindCloseButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.PriledexFullScreenDialogStyle)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog and its window exist by then, so the window fills the
        // screen in both directions.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    private fun bindCloseButton() {
        binding!!.root.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        // Unlike dismiss, this does not throw when the host's state has already been saved, so a
        // late tap can still close the dialog.
        dismissAllowingStateLoss()
    }

    companion object {
        const val REQUEST_CODE_UNUSED = 0
    }
}
