/*
 * A Dart stack frame held as strings. StackFrameImpl trims the method and turns a null method into
 * an empty one, so number "3" with method " foo.bar " formats as "#3 foo.bar". Number and file are
 * kept exactly as given, null included.
 */
package com.dallevex.hybrid.flutter.dev;

/**
 * One frame of a Dart stack: its number, method and file position.
 */
public interface StackFrame {

    String getNumber();

    String getFile();

    /**
     * The method as shown in the red box, e.g. "#3 foo.bar".
     */
    String getFormatMethod();

    class StackFrameImpl implements StackFrame {
        private final String mNumber;
        private final String mMethod;
        private final String mFile;

        public StackFrameImpl(String number, String method, String file) {
            mNumber = number;
            mMethod = method == null ? "" : method.trim();
            mFile = file;
        }

        @Override
        public String getNumber() {
            return mNumber;
        }

        @Override
        public String getFile() {
            return mFile;
        }

        @Override
        public String getFormatMethod() {
            return "#" + mNumber + " " + mMethod;
        }
    }
}
