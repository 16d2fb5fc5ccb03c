/*
 * A dialog without a title bar that lists an error title followed by its stack frames, plus a
 * button that closes it. setExceptionDetails installs a new adapter each time. The adapter puts
 * the title in row 0 and frame i in row i+1. It uses two view types, so a title row and a frame
 * row never recycle each other's views.
 */
package com.dallevex.hybrid.flutter.dev;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.R;

/**
 * 显示异常标题与堆栈信息的窗口.
 */
public class RedBoxDialog extends Dialog {
    private final ListView mStackView;
    private final Button mDismissButton;

    public RedBoxDialog(Context context) {
        super(context, R.style.Theme_Catalyst_RedBox);
        // Must come before setContentView, because the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.flutter_redbox_view);
        mStackView = (ListView) findViewById(R.id.flutter_redbox_stack);
        mDismissButton =
                (Button) findViewById(R.id.flutter_redbox_dismiss_button);
        mDismissButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
    }

    /**
     * Can be called again to replace the details; the array is kept by reference, not copied.
     */
    public void setExceptionDetails(String title, @NonNull StackFrame[] stack) {
        mStackView.setAdapter(new StackAdapter(title, stack));
    }

    private static class StackAdapter extends BaseAdapter {

        /**
         * The title uses only position 0; frames use every position after it.
         */
        private static final int VIEW_TYPE_TITLE = 0;
        private static final int VIEW_TYPE_STACK_FRAME = 1;

        private static final int VIEW_TYPE_COUNT = 2;

        private final
        @NonNull
        StackFrame[] mStack;
        private final
        @NonNull
        String mTitle;

        public StackAdapter(
                @NonNull String title,
                @NonNull StackFrame[] stack) {
            this.mTitle = title;
            mStack = stack;
        }

        @Override
        public int getCount() {
            // One extra row for the title, so an empty stack still shows the title alone.
            return mStack.length + 1;
        }

        @Override
        public Object getItem(int position) {
            // Positions are shifted by one: position 3 maps to mStack[2].
            return position == 0 ? mTitle : mStack[position - 1];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? VIEW_TYPE_TITLE : VIEW_TYPE_STACK_FRAME;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE_COUNT;
        }

        @Override
        public boolean isEnabled(int position) {
            // The title row is disabled so it cannot be clicked or selected; frame rows stay
            // enabled.
            return position > 0;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Must be false because isEnabled returns false for position 0.
            return false;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (position == 0) {
                TextView titleView;
                // A recycled view here is always a title view, because getItemViewType keeps the
                // two layouts apart.
                if (view != null) {
                    titleView = (TextView) view;
                } else {
                    titleView =
                            (TextView)
                                    LayoutInflater.from(parent.getContext())
                                            .inflate(R.layout.flutter_redbox_item_title, parent, false);
                }
                titleView.setText(mTitle);
                return titleView;
            } else {
                if (view == null) {
                    view =
                            LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.flutter_redbox_item_frame, parent, false);
                    // The holder is attached once, so recycled frame rows skip the findViewById
                    // lookups.
                    view.setTag(new FrameViewHolder(view));
                }
                StackFrame frame = mStack[position - 1];
                FrameViewHolder holder = (FrameViewHolder) view.getTag();

                holder.mMethodView.setText(frame.getFormatMethod());
                holder.mFileView.setText(frame.getFile());
                return view;
            }
        }

        /**
         * Caches the method and file text views of one frame row.
         */
        private static class FrameViewHolder {
            private final TextView mMethodView;
            private final TextView mFileView;

            private FrameViewHolder(View v) {
                mMethodView = (TextView) v.findViewById(R.id.flutter_frame_method);
                mFileView = (TextView) v.findViewById(R.id.flutter_frame_file);
            }
        }
    }
}
