/*
 * Named image sizes, each carrying its size as a string; THE_BIGGEST holds 1600.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

enum class GalleryItemSize(val size: String){
    SIZE_60("60"), SIZE_140("140"), SIZE_2020("220"),
    SIZE_390("390"),
    SIZE_760("760"),THE_BIGGEST("1600");
    companion object{
        fun findSize(){

        }
    }

}
