/*
 * Handles the optional address form: it checks street, house number, flat number and city, packs
 * them into ComplementaryFormData and can be prefilled from an ActivateLoyaltyResponse. Checking
 * and reading are separate calls that share only the bound views.
 */
package com.mivivik.library.Pages.CardBenefit.adapters

import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Pages.CardBenefit.models.ActivateLoyaltyResponse
import com.mivivik.library.R
import com.mivivik.library.Utility.Validator
import com.mivivik.library.Utility.ErrorMessageUtils.appendErrorMsg
import com.mivivik.library.databinding.ItemRegisterLoyaltyProgramContemplementaryDataFormBinding

class ComplementaryDataFormVH(val binding: ItemRegisterLoyaltyProgramContemplementaryDataFormBinding) :
    RecyclerView.ViewHolder(binding.root) {


/**
 * Returns an empty string when every field passes, otherwise the joined error messages. Empty
 * fields count as valid, so the whole form may be left blank.
 */
fun isValid():String
    {
        var errorInfo = StringBuilder("")
        with(binding){
            val street = binding.pageOrderDeliveryStreet.text
            if ((street.isNotEmpty() && !Validator.streetIsValid(street)) ) {
                pageOrderDeliveryStreet.setError(true)
                appendErrorMsg(errorInfo, R.string.incorrect_street)
            }else pageOrderDeliveryStreet.setError(false)

            val houseNr = pageOrderDeliveryHouseNumber.text
            if ((houseNr.isNotEmpty() && !Validator.isHouseNumberValid(houseNr))) {
                pageOrderDeliveryHouseNumber.setError(true)
                appendErrorMsg(errorInfo, R.string.incorrect_house_number)
            }else pageOrderDeliveryHouseNumber.setError(false)

            val placeNr = pageOrderDeliveryApartmentNumber.text
            // The flat number is checked with the house number rule, and both valid and empty
            // values clear its error mark.
            if ((placeNr.isNotEmpty() && !Validator.isHouseNumberValid(placeNr))) {
                pageOrderDeliveryApartmentNumber.setError(true)
                appendErrorMsg(errorInfo, R.string.incorrect_place_number)
            }
            else if(placeNr.isNotEmpty() && Validator.isHouseNumberValid(placeNr)){
                pageOrderDeliveryApartmentNumber.setError(false)
            }
            else pageOrderDeliveryApartmentNumber.setError(false)

            val city = pageOrderDeliveryCity.text
            if ((city.isNotEmpty() && !Validator.cityIsValid(city))) {
                pageOrderDeliveryCity.setError(true)
                appendErrorMsg(errorInfo, R.string.incorrect_city)
            }else pageOrderDeliveryCity.setError(false)
        }
        return errorInfo.toString()
    }

 /**
  * Arguments are positional and must follow the constructor order city, flatNumber, street,
  * streetNumber, not the order of the form.
  */
 fun getFormData() =
    ComplementaryFormData(
        this.binding.pageOrderDeliveryCity.text,
        this.binding.pageOrderDeliveryApartmentNumber.text,
        this.binding.pageOrderDeliveryStreet.text,
        this.binding.pageOrderDeliveryHouseNumber.text
    )


    /**
     * Copies street, streetNumber, flatNumber and city from the response into the matching fields
     * and leaves error marks as they are.
     */
    fun fillForm(dataToVerify: ActivateLoyaltyResponse){
        with(binding)
        {
            pageOrderDeliveryStreet.setText(dataToVerify.street)
            pageOrderDeliveryHouseNumber.setText(dataToVerify.streetNumber)
            pageOrderDeliveryApartmentNumber.setText(dataToVerify.flatNumber)
            pageOrderDeliveryCity.setText(dataToVerify.city)
        }
    }

}
