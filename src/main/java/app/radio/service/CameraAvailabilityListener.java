package app.radio.service;

import android.hardware.camera2.CameraManager;

import ua.eldavan.player.service.RadioService;

/**
 * Keeps the service's cameraInUse flag in step with camera availability, then posts the pause or
 * resume work to the main handler.
 */
public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {
    public final RadioService service;

    public CameraAvailabilityListener(RadioService radioService) {
        this.service = radioService;
    }

    @Override
    public final void onCameraAvailable(String cameraId) {
        RadioService radioService = this.service;
        // The flag is cleared before posting, so the runnable sees the new value when it runs.
        radioService.cameraInUse = false;
        radioService.mainHandler.post(new PlaybackRunnable(radioService, this, cameraId, 2));
    }

    @Override
    public final void onCameraUnavailable(String cameraId) {
        RadioService radioService = this.service;
        radioService.cameraInUse = true;
        radioService.mainHandler.post(new PlaybackRunnable(radioService, this, cameraId, 1));
    }
}
