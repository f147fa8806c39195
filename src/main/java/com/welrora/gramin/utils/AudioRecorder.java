package com.welrora.gramin.utils;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Records the microphone to a 3GP/AMR file for voice comments.
 */
public class AudioRecorder {

    private MediaRecorder recorder;

    /**
     * Starts recording into the file at path. Any recording still running is stopped first.
     */
    public void start(String path) throws IOException {
        stop();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    /**
     * Stops and releases the recorder. Safe to call when nothing is recording; a recording too
     * short to hold any data is dropped silently.
     */
    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
    }
}
