/*
 * Turns an amplitude reading into a stepped level for an audio visualization. The amplitude is
 * scaled down by 100 and mapped to one of four levels, and stop winds the rendering down while
 * ignoring any failure.
 */
package com.calsalia.zaoban.view.audio;

import com.cleveroad.audiovisualization.DbmHandler;

public class VisualizerHandler extends DbmHandler<Float> {
    @Override
    protected void onDataReceivedImpl(Float amplitude, int layersCount,
                                      float[] dBmArray, float[] ampsArray) {
        // For example, 65 / 100 = 0.65 falls in the 0.6 to 0.7 band and becomes 0.6; values of 50
        // or less give 0.
        Float amps = amplitude / 100;
        if (amps <= 0.5) {
            amps = 0f;
        } else if (amps > 0.5 && amps <= 0.6) {
            amps = 0.2f;
        } else if (amps > 0.6 && amps <= 0.7) {
            amps = 0.6f;
        } else if (amps > 0.7) {
            amps = 1f;
        }
        // Only the first layer is written; an empty array throws, and the exception is ignored.
        try {
            dBmArray[0] = amps;
            ampsArray[0] = amps;
        } catch (Exception ignored) {
        }
    }

    public void stop() {
        try {
            // Any exception raised while calming down the rendering is ignored.
            calmDownAndStopRendering();
        } catch (Exception ignored) {

        }
    }
}
