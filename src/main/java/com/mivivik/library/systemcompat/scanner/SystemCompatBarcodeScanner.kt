/*
 * Base for scanner pages. A detected code is written to ActivationPage.SCANNED_BARCODE, then
 * navigation goes back one page.
 */
package com.mivivik.library.systemcompat.scanner

import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Pages.CardBenefit.registerPage.ActivationPage

abstract class SystemCompatBarcodeScanner : BasePageFragment() {

    fun onBarcodeDetected(barcode: String) {
        ActivationPage.SCANNED_BARCODE = barcode
        NavigationRequest.goBack().go()
    }

}
