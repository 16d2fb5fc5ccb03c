/*
 * Holds an open asset descriptor for one sound and a loop flag, which AudioPlayer reads when it
 * starts music or loads an effect.
 */
package com.dallevex.wolf.ui.sound;

import android.content.res.AssetFileDescriptor;

public class SoundItem {
    private boolean looping;
    private AssetFileDescriptor descriptor;

    public AssetFileDescriptor getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }
}
