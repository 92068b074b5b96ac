/*
 * Names the row kinds of a loyalty program registration list as singleton objects nested in one
 * sealed class.
 */
package com.mivivik.library.Pages.CardBenefit.adapters

sealed class RegisterToLoyaltyProgramItemType {
    object RegisterForm
    object ContemplementaryDataNow
    object ContemplementaryDataForm
    object ContemplementaryDataLater
    object RegisterButton
    object ChildrenHeader
    object ChildrenForm
    object AddChildrenButton
}
