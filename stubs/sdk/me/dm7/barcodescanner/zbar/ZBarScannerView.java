// Stand-in for the ZBar barcode scanner view (me.dm7.barcodescanner:zbar), a device: while the
// camera is on, startCamera() and resumeCameraPreview() hand the code in front of the camera (set
// with setCodeInView; none at first) to the result handler on the main thread, once per start.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZBarScannerView extends FrameLayout {
    private static volatile String codeInView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ResultHandler resultHandler;
    private boolean cameraOn;

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    /** Sets (or, with null, clears) the text of the code the camera sees. */
    public static void setCodeInView(String contents) {
        codeInView = contents;
    }

    public ZBarScannerView(Context context) {
        super(context);
    }

    public ZBarScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        cameraOn = true;
        scan();
    }

    public void stopCamera() {
        cameraOn = false;
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        scan();
    }

    private void scan() {
        final String contents = codeInView;
        if (contents == null) return;
        handler.post(() -> {
            if (!cameraOn || resultHandler == null) return;
            Result result = new Result();
            result.setContents(contents);
            resultHandler.handleResult(result);
        });
    }
}
