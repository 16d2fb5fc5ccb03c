/*
 * Shows the long-link round-trip time as text with a quality icon. Monitoring starts on attach
 * with this view as the listener and stops on detach. A report with rtt above zero updates the
 * text and shows the view. Zero or negative rtt hides it with INVISIBLE, which keeps its space.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.mtp.hyns.api.latency.LatencyInfo;
import com.dallevex.wolf.R;
import com.dallevex.wolf.log.ConnectionManager;
import com.dallevex.wolf.log.LongLinkManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.RttConfig;

public class RttView extends AppCompatTextView implements LongLinkManager.LatencyListener {

    /**
     * Holds the last level drawn and starts at 0, so a first report at level 0 keeps whatever
     * start drawable the view already has.
     */
    private int currentLevel = 0;

    public RttView(@NonNull Context context) {
        super(context);
    }

    public RttView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RttView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConnectionManager.getInstance().longLinkManager.startLatencyMonitor(this);
    }

    @Override
    public void onLatencyReport(LatencyInfo latency) {
        if (latency != null) {
            if (latency.rtt > 0) {
                setText(getContext().getString(R.string.tips_rtt, latency.rtt));
                // RttConfig turns the rtt into a level; the icon and the log line change only when
                // that level differs from the last one.
                int rttLevel = RttConfig.getInstance().getRttLevel(latency.rtt);
                if (rttLevel != currentLevel) {
                    currentLevel = rttLevel;
                    int resId;
                    // Levels 0 to 3 pick the best, normal, poor and bad icons; any other level
                    // falls back to the normal icon.
                    switch (currentLevel) {
                        case 0:
                            resId = R.drawable.ic_rtt_best;
                            break;
                        case 1:
                            resId = R.drawable.ic_rtt_normal;
                            break;
                        case 2:
                            resId = R.drawable.ic_rtt_poor;
                            break;
                        case 3:
                            resId = R.drawable.ic_rtt_bad;
                            break;
                        default:
                            resId = R.drawable.ic_rtt_normal;
                            break;
                    }
                    // The relative variant puts the icon on the start side, which is the left in
                    // left-to-right layouts.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
                    Logger.e("NSLatency rtt:" + latency.rtt + ", upLinkCost:" + latency.upLinkCost + ", downLinkCost:" + latency.downLinkCost);
                }
                setVisibility(VISIBLE);
            } else {
                setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ConnectionManager.getInstance().longLinkManager.stopLatencyMonitor();
    }
}
