/*
 * Binds the template_single_frame_7 layout to public fields: a LinearLayout root, a header text,
 * two LinearLayouts named fCol and sCol, and six SquareImageView fields. inflate creates the tree
 * from the resource and passes its root to bind. bind looks up nine IDs one after another, each
 * only after the one before succeeded. The result is either a binding in which every field refers
 * to a view found under the root, or a NullPointerException naming the first ID that was not
 * found. Unlike frames 1 to 3, lImage is typed SquareImageView rather than ImageView.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.SquareImageView;
import com.mivivik.library.R;

/**
 * A view binding for the layout file {@code template_single_frame_7.xml}.
 */
public final class TemplateSingleFrame7Binding implements ViewBinding {
    /**
     * Cast from the view handed to bind and returned as is by getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Found by ID under the root, like the image fields. No lookup is made through fCol or sCol,
     * so the images are found wherever they sit in the tree.
     */
    public final LinearLayout fCol;

    /**
     * Each SquareImageView field requires the view under its ID to be that class or a subclass;
     * any other view type makes the assignment in bind throw ClassCastException.
     */
    public final SquareImageView fcFImage;

    public final SquareImageView fcSImage;

    /**
     * Header text label.
     */
    public final TextView lHeaderText;

    /**
     * Typed SquareImageView, so a plain ImageView under l_image would fail to bind here even
     * though it binds in frames 1 to 3.
     */
    public final SquareImageView lImage;

    public final LinearLayout sCol;

    public final SquareImageView scFImage;

    public final SquareImageView scSImage;

    public final SquareImageView scTImage;

    /**
     * Takes the root plus nine child views, in the same order as the lookups in bind.
     */
    private TemplateSingleFrame7Binding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout fCol,
        @NonNull SquareImageView fcFImage,
        @NonNull SquareImageView fcSImage,
        @NonNull TextView lHeaderText,
        @NonNull SquareImageView lImage,
        @NonNull LinearLayout sCol,
        @NonNull SquareImageView scFImage,
        @NonNull SquareImageView scSImage,
        @NonNull SquareImageView scTImage
    ) {
        this.rootView = rootView;
        this.fCol = fCol;
        this.fcFImage = fcFImage;
        this.fcSImage = fcSImage;
        this.lHeaderText = lHeaderText;
        this.lImage = lImage;
        this.sCol = sCol;
        this.scFImage = scFImage;
        this.scSImage = scSImage;
        this.scTImage = scTImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and leaves the root detached, so callers add getRoot to a
     * container themselves.
     */
    @NonNull
    public static TemplateSingleFrame7Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateSingleFrame7Binding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot stays false so this returns the layout root. Attaching, if requested,
        // happens by addView on the next lines and needs a non-null parent.
        final View root = inflater.inflate(R.layout.template_single_frame_7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is f_col, fc_f_image, fc_s_image, l_header_text, l_image, s_col,
     * sc_f_image, sc_s_image, sc_t_image. A tree lacking only sc_t_image runs eight successful
     * lookups and then throws at the innermost check. A tree lacking f_col throws at once without
     * looking at the rest.
     */
    @NonNull
    public static TemplateSingleFrame7Binding bind(@NonNull View rootView) {
        final int idFCol = R.id.f_col;
        final LinearLayout fCol = ViewBindings.findChildViewById(rootView, idFCol);
        if (fCol != null) {
            final int idFcFImage = R.id.fc_f_image;
            final SquareImageView fcFImage = ViewBindings.findChildViewById(rootView, idFcFImage);
            if (fcFImage != null) {
                final int idFcSImage = R.id.fc_s_image;
                final SquareImageView fcSImage = ViewBindings.findChildViewById(rootView, idFcSImage);
                if (fcSImage != null) {
                    final int idLHeaderText = R.id.l_header_text;
                    final TextView lHeaderText = ViewBindings.findChildViewById(rootView, idLHeaderText);
                    if (lHeaderText != null) {
                        final int idLImage = R.id.l_image;
                        final SquareImageView lImage = ViewBindings.findChildViewById(rootView, idLImage);
                        if (lImage != null) {
                            final int idSCol = R.id.s_col;
                            final LinearLayout sCol = ViewBindings.findChildViewById(rootView, idSCol);
                            if (sCol != null) {
                                final int idScFImage = R.id.sc_f_image;
                                final SquareImageView scFImage = ViewBindings.findChildViewById(rootView, idScFImage);
                                if (scFImage != null) {
                                    final int idScSImage = R.id.sc_s_image;
                                    final SquareImageView scSImage = ViewBindings.findChildViewById(rootView, idScSImage);
                                    if (scSImage != null) {
                                        final int idScTImage = R.id.sc_t_image;
                                        final SquareImageView scTImage = ViewBindings.findChildViewById(rootView, idScTImage);
                                        if (scTImage != null) {
                                            // Reached only when all nine lookups returned views.
                                            // The root itself is cast here, so a root that is not
                                            // a LinearLayout is rejected last.
                                            return new TemplateSingleFrame7Binding(
                                                (LinearLayout) rootView,
                                                fCol,
                                                fcFImage,
                                                fcSImage,
                                                lHeaderText,
                                                lImage,
                                                sCol,
                                                scFImage,
                                                scSImage,
                                                scTImage
                                            );
                                        }
                                        // Each throw sits right after the if for the ID it names,
                                        // so its nesting depth matches that ID's position in the
                                        // lookup order.
                                        throw new NullPointerException(
                                            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idScTImage))
                                        );
                                    }
                                    throw new NullPointerException(
                                        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idScSImage))
                                    );
                                }
                                throw new NullPointerException(
                                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idScFImage))
                                );
                            }
                            throw new NullPointerException(
                                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idSCol))
                            );
                        }
                        throw new NullPointerException(
                            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLImage))
                        );
                    }
                    throw new NullPointerException(
                        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLHeaderText))
                    );
                }
                throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idFcSImage))
                );
            }
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idFcFImage))
            );
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idFCol))
        );
    }
}
