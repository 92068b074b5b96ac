/*
 * Scans card barcodes. It inflates a layout that hosts a VisionScannerFragment and limits it to
 * EAN-13 and EAN-8. Each detected raw value goes to the base onBarcodeDetected. The child fragment
 * is removed when the view is destroyed.
 */
package com.mivivik.library.systemcompat.scanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.R
import com.google.android.gms.vision.barcode.Barcode
import com.inverce.mod.vision.VisionScannerFragment
import kotlin.jvm.JvmStatic

class CardBarcodeScanPage : SystemCompatBarcodeScanner() {

    private lateinit var visionScannerFragment: VisionScannerFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_scan_card_barcode, container, false)
        // The child fragment is declared in the layout, so it exists right after inflation. The
        // cast throws if it is missing or of another type.
        visionScannerFragment = childFragmentManager.findFragmentById(R.id.dialog_scan_card_barcode_vision_fragment) as VisionScannerFragment

        //configure
        setupBarcodeScanner()

        return view
    }

    private fun setupBarcodeScanner() {
        // The format flags are combined with a bitwise or so both kinds are detected.
        visionScannerFragment.setBarcodeFormats(Barcode.EAN_13 or Barcode.EAN_8)

        visionScannerFragment.setDetectionListener {
            onBarcodeDetected(it.rawValue)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // commitAllowingStateLoss keeps the removal from throwing when it runs after the state has
        // been saved.
        childFragmentManager
                .beginTransaction()
                .remove(visionScannerFragment)
                .commitAllowingStateLoss()
    }

    companion object {

        /**
         * JvmStatic makes this callable as a static method from Java.
         */
        @JvmStatic
        fun newInstance() = CardBarcodeScanPage()

    }

}
