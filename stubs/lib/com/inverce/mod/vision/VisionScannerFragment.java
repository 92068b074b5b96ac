// Stand-in for com.inverce.mod (Inverce-Mod vision), which no registry serves: a fragment showing
// the back camera and reporting the barcodes that the served play-services-vision BarcodeDetector
// finds in it.
package com.inverce.mod.vision;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;

/**
 * The camera runs while the fragment is resumed and its surface exists; the camera permission is
 * asked for when missing. A code is reported once until a different one is seen.
 */
public class VisionScannerFragment extends Fragment implements SurfaceHolder.Callback {
    public interface DetectionListener {
        void onBarcodeDetected(Barcode barcode);
    }

    private static final int CAMERA_PERMISSION_REQUEST = 0x5C4;

    private int barcodeFormats = Barcode.ALL_FORMATS;
    private DetectionListener detectionListener;
    private SurfaceView surfaceView;
    private boolean surfaceReady;
    private BarcodeDetector detector;
    private CameraSource cameraSource;
    private volatile String lastReported;

    public void setBarcodeFormats(int formats) {
        if (barcodeFormats == formats) return;
        barcodeFormats = formats;
        // a running camera is restarted with a detector for the new formats
        if (cameraSource != null) {
            releaseCamera();
            startCamera();
        }
    }

    public void setDetectionListener(DetectionListener listener) {
        this.detectionListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        surfaceView = new SurfaceView(inflater.getContext());
        surfaceView.getHolder().addCallback(this);
        return surfaceView;
    }

    @Override
    public void onResume() {
        super.onResume();
        startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraSource != null) cameraSource.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseCamera();
        surfaceView = null;
        surfaceReady = false;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        startCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        surfaceReady = width > 0 && height > 0;
        startCamera();
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceReady = false;
        if (cameraSource != null) cameraSource.stop();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    @SuppressWarnings({"deprecation", "MissingPermission"})
    private void startCamera() {
        if (!isResumed() || !surfaceReady || surfaceView == null || getContext() == null) return;
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
            return;
        }
        try {
            if (detector == null) {
                detector = new BarcodeDetector.Builder(requireContext()).setBarcodeFormats(barcodeFormats).build();
                detector.setProcessor(new BarcodeProcessor());
                if (!detector.isOperational()) Log.w("VisionScanner", "Barcode detector is not operational yet");
            }
            if (cameraSource == null) {
                cameraSource = new CameraSource.Builder(requireContext(), detector)
                        .setFacing(CameraSource.CAMERA_FACING_BACK)
                        .setAutoFocusEnabled(true)
                        .setRequestedPreviewSize(1280, 720)
                        .build();
            }
            cameraSource.start(surfaceView.getHolder());
        } catch (Exception e) {
            Log.exs("VisionScanner", "Can't start the camera", e);
        }
    }

    private void releaseCamera() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
        if (detector != null) {
            detector.release();
            detector = null;
        }
    }

    /** Receives the detections on the detector's thread and reports new codes on the UI thread. */
    private final class BarcodeProcessor implements Detector.Processor<Barcode> {
        @Override
        public void release() {
            lastReported = null;
        }

        @Override
        public void receiveDetections(@NonNull Detector.Detections<Barcode> detections) {
            SparseArray<Barcode> items = detections.getDetectedItems();
            if (items == null || items.size() == 0) return;
            Barcode barcode = items.valueAt(0);
            if (barcode == null || barcode.rawValue == null || barcode.rawValue.equals(lastReported)) return;
            lastReported = barcode.rawValue;
            IM.onUi().execute(() -> {
                DetectionListener listener = detectionListener;
                if (listener != null) listener.onBarcodeDetected(barcode);
            });
        }
    }
}
