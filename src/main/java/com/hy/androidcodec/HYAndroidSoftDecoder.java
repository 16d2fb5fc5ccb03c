/*
 * Java front for a native decoder from the native_decoder library. The constructor creates a
 * native decoder for a codec ID, openDecoder opens it with config bytes and makes a fresh
 * DecoderOutput, and decode passes each frame and PTS to native code. flush does nothing here.
 */
package com.hy.androidcodec;

public class HYAndroidSoftDecoder {

    public DecoderOutput output;

    public int close(){
        return closeDecoder();
    }

    public void openDecoder(byte[] buffer,int len) {
        openNativeDecoder(buffer, len);
        output=new DecoderOutput();
    }

    public void flush() {
        //软解无需flush
        return;
    }

    /**
     * Returns the native result unchanged; the wrapper turns 0 into 1 and any other value into 0.
     */
    public int decode(byte[] buffer,int len,long pts) {
        return decodeNative(buffer, len, pts);
    }

    /**
     * Closes and recreates the decoder; with null extradata it is left created but not opened, as
     * the constructor leaves it.
     */
    public void restart(int codecID, byte[] extradata) {
        closeDecoder();
        createDecoder(codecID);
        if(null==extradata){
            return;
        }
        openDecoder(extradata,extradata.length);
    }

    public HYAndroidSoftDecoder(int codecID) {
        createDecoder(codecID);
    }

    public native void openNativeDecoder(byte[] buffer, int len);
    public native int decodeNative(byte[] buffer,int len,long pts);
    public native boolean createDecoder(int codecID);
    public native int closeDecoder();

    static {
        // Runs on class initialisation, before any native method can be reached.
        System.loadLibrary("native_decoder");
    }
}
