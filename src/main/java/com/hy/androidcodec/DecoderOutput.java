/*
 * Empty holder created by the soft decoder each time it is opened, and handed out through the
 * wrapper's "outputPics" option.
 */
package com.hy.androidcodec;

public class DecoderOutput {
    DecoderOutput() {}
}
