/*
 * Serializable image entry whose urls map is keyed by string and starts empty.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GalleryItem : Serializable {
    @SerializedName(value = "urls")
    var urls: HashMap<String, String> = hashMapOf()
}
