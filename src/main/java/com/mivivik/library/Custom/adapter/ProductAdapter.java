/*
 * Binding adapter for product rows with three holder classes. A base holder finds the title,
 * price, discount and legend views; an extended holder adds a package price and a button; a photo
 * holder adds an image. getItemViewType reports the photo type for every position, so
 * onCreateViewHolder builds ProductWithPhoto holders, and the binding is left to BindAdapterBase.
 */
package com.mivivik.library.Custom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.R;

public class ProductAdapter extends BindAdapterBase {
    private static final int PRODUCT_WITHOUT_PHOTO_BASE = 0;
    private static final int PRODUCT_WITHOUT_PHOTO_EXTENDED = 1;
    private static final int PRODUCT_WITH_PHOTO = 2;


    // TODO for now there's only one template used
    @Override
    public int getViewTypeCount() {
        // Matches the three type constants that onCreateViewHolder can build, although
        // getItemViewType returns only one of them.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return PRODUCT_WITH_PHOTO;
    }

    @Override
    public BindViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        BindViewHolder holder;
        // Maps a view type to its layout and holder class; any other value gives a null holder.
        switch (viewType) {
            case PRODUCT_WITHOUT_PHOTO_BASE:
                holder = new ProductWithoutPhotoBase(inflater.inflate(R.layout.template_product_without_photo_1, parent, false));
                break;
            case PRODUCT_WITHOUT_PHOTO_EXTENDED:
                holder = new ProductWithoutPhotoExtended(inflater.inflate(R.layout.template_product_without_photo_2, parent, false));
                break;
            case PRODUCT_WITH_PHOTO:
                holder = new ProductWithPhoto(inflater.inflate(R.layout.template_product_with_photo, parent, false));
                break;
            default:
                holder = null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        getItemViewType(position);
    }

    /**
     * Extends the base holder, so it carries all the base views plus the image.
     */
    public static class ProductWithPhoto extends ProductWithoutPhotoBase {
        private ImageView image;

        public ProductWithPhoto(View v) {
            super(v);
            image = v.findViewById(R.id.l_image);
        }
    }

    /**
     * Adds a package price text and a package button to the base views.
     */
    public static class ProductWithoutPhotoExtended extends ProductWithoutPhotoBase {
        private TextView priceInPackage;
        private Button addPackage;

        public ProductWithoutPhotoExtended(View v) {
            super(v);
            priceInPackage = v.findViewById(R.id.price_in_package);
            addPackage = v.findViewById(R.id.addPackageBtn);
        }
    }

    /**
     * Holds the lookups shared by every product layout; findViewById gives null for any id a
     * layout lacks.
     */
    public static class ProductWithoutPhotoBase extends BindViewHolder {
        protected TextView title;
        protected TextView price;
        protected TextView discountLabel;
        protected TextView legendLabel;
        protected ImageView discountImage;

        public ProductWithoutPhotoBase(View v) {
            super(v);
            title = v.findViewById(R.id.l_title);
            price = v.findViewById(R.id.l_price);
            discountLabel = v.findViewById(R.id.discount_label);
            legendLabel = v.findViewById(R.id.legend);
            discountImage = v.findViewById(R.id.discount_image);
        }
    }
}
