/*
 * Holds either a hardware decoder (type 2) or a software decoder (type 0) and routes options,
 * restart, decode, flush and close to whichever one was built. Options are matched by
 * case-insensitive name with loosely typed values, and most apply only to the hardware decoder.
 * state becomes 1 after a successful restart, which isReady reports, and -1 after close, after
 * which setOption and restart return -1002.
 */
package com.hy.androidcodec;

import android.view.Surface;

public class HYDecoderWrapper {

    private static final String TAG = HYDecoderWrapper.class.getSimpleName();
    private int state; //解码器状态, 0:正常, 1: 已Reset, -1: 解码器已退出
    //封装硬解
    private HYAndroidHardDecoder hardDecoder;
    //封装软解
    private HYAndroidSoftDecoder softDecoder;


    /**
     * Any other decoderType builds neither decoder, so decode returns -1007 and the other calls do
     * nothing.
     */
    public HYDecoderWrapper(int decoderType, int codecID) {
        HYCodecLog.debug(TAG,"new HYDecoderWrapper type:"+decoderType+", codecID:"+codecID);
        if (decoderType == 2) {
            hardDecoder = new HYAndroidHardDecoder(codecID);
        } else if (decoderType == 0) {
            softDecoder = new HYAndroidSoftDecoder(codecID);
        }
        state = 0;
    }

    /**
     * Each value is cast to the type its option expects, and a wrong type throws
     * ClassCastException. Unknown names, null values and a soft decoder are ignored and return 0;
     * "extradata" returns setExtraHeader's result. Set "surface" and "LowDelayMode" before
     * restart, because the hard decoder reads them only when it creates the codec.
     */
    public int setOption(String name, Object value) {
        if (state < 0) {
            return -1002;
        }
        if (name.equalsIgnoreCase("surface")) {
            Surface surface = (Surface) value;
            if (hardDecoder != null && surface != null) {
                hardDecoder.setOutputSurface(surface);
            }
        } else if(name.equalsIgnoreCase("extradata")){
            if (hardDecoder != null && value != null) {
                return hardDecoder.setExtraHeader((byte[])value, 5000);
            }
        } else if (name.equalsIgnoreCase("RenderMinPts")) {
            if (hardDecoder != null && value != null) {
                hardDecoder.setRenderMinPts((Long)value);
            }

        } else if (name.equalsIgnoreCase("LowDelayMode")) {
            if (hardDecoder != null && value != null) {
                hardDecoder.setLowDelayMode((Boolean)value);
            }
        } else if (name.equalsIgnoreCase("DequeTimeOut")) {
            if (hardDecoder != null && value != null) {
                hardDecoder.setDequeueTimeout((Long) value);
            }
        }
        return 0;
    }

    /**
     * Returns null for unknown names or when the matching decoder is absent. renderPts and
     * DecodeDelay come back as boxed Long.
     */
    public Object getOption(String name) {
        if (name.equalsIgnoreCase("outputFormat")) {
            if (hardDecoder != null) {
                return hardDecoder.getOutputFormat();
            }
        } else if (name.equalsIgnoreCase("renderPts")) {
            if (hardDecoder != null) {
                return hardDecoder.getRenderPts();
            }
        } else if (name.equalsIgnoreCase("outputPics")) {
            if (softDecoder != null) {
                return softDecoder.output;
            }
        } else if (name.equalsIgnoreCase("DecodeDelay")) {
            if (hardDecoder != null) {
                return hardDecoder.getDecodeDelay();
            }
        }
        return null;
    }
    /**
     * The hard path returns the hard decoder's code, and -1005 leaves state unchanged. extradata
     * is stored with a 5000 ms send timeout only after success and is queued on the next decode.
     * The soft path ignores width and height and always returns 0.
     */
    public int restart(int codecID, int width, int height, byte[] extradata) {
        HYCodecLog.debug(TAG,"restartDecoder");
        int error = 0;
        if (state < 0) {
            return -1002;
        } else if (hardDecoder != null) {
            error = hardDecoder.restart(codecID, width, height);
            if (error == 0) {
                state = 1;
                if (extradata!=null)
                    hardDecoder.setExtraHeader(extradata, 5000);
            }
        } else if (softDecoder != null) {
            softDecoder.restart(codecID, extradata);
            state = 1;
        }
        return error;
    }

    /**
     * Does not check state; after close both decoders are null, so this logs and returns -1007.
     * Hard-decoder codes pass through unchanged.
     */
    public int decode(byte[] buffer, int len,long pts) {
        if (hardDecoder != null) {
            return hardDecoder.decode(buffer,len,pts);
        } else if (softDecoder != null) {
            //软解返回0时输出1，否则输出0
            if(softDecoder.decode(buffer,len,pts)==0){
                return 1;
            }
            return 0;
        }
        HYCodecLog.error(TAG, "No Available Decoder");
        return -1007;
    }
    public boolean isReady(){
        return (state==1);
    }

    public int flush() {
        if(hardDecoder != null) {
            hardDecoder.flush();
        } else if (softDecoder != null) {
            softDecoder.flush();
        }
        return 0;
    }
    /**
     * state is set to -1 first, then the active decoder is released and both references are
     * dropped.
     */
    public int close(){
        HYCodecLog.debug(TAG,"closeDecoder");
        state=-1;
        if (hardDecoder != null) {
            hardDecoder.release();
        } else if (softDecoder != null) {
            softDecoder.close();
        }
        hardDecoder = null;
        softDecoder = null;
        return 0;
    }
}
