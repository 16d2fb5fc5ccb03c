/*
 * Abstract binding base for the room screen that exposes its views as final fields and keeps a
 * bindable RoomViewModel for a subclass. The views include a barrage view, a game-day view, three
 * SVGAImageView animation views, an input field, a toolbar, and notice, seat, bottom-bar and
 * RttView widgets. The constructor only stores the views it is given.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.room.RoomViewModel;
import com.dallevex.wolf.ui.widget.GameDayView;
import com.dallevex.wolf.ui.widget.RoomBottomView;
import com.dallevex.wolf.ui.widget.RoomNoticeView;
import com.dallevex.wolf.ui.widget.RoomSeatsLayout;
import com.dallevex.wolf.ui.widget.RttView;
import com.dallevex.wolf.ui.widget.TextureBarrageView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ActivityRoomBinding extends ViewDataBinding {

    @NonNull
    public final TextureBarrageView barrageView;

    @NonNull
    public final GameDayView gameDayView;

    /**
     * Three separate SVGAImageView instances are held, so each can be driven independently of the
     * others.
     */
    @NonNull
    public final SVGAImageView svgaImageView;

    @NonNull
    public final SVGAImageView svgaImageViewSecond;

    @NonNull
    public final SVGAImageView svgaImageViewThird;

    /**
     * The only text input view exposed here, and this class does not tie its text to the model.
     */
    @NonNull
    public final AppCompatEditText inputEditText;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final RoomBottomView roomBottomView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RoomNoticeView roomNoticeView;

    @NonNull
    public final RoomSeatsLayout roomSeatsLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final RttView rttView;

    /**
     * A ConstraintLayout held as a field; the binding's own root view is passed separately as
     * _root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Subclasses set and read the model through this field under the name mViewModel.
     */
    @Bindable
    protected RoomViewModel mViewModel;

    /**
     * Takes sixteen views in a fixed order after the count of observed fields, and assigns each to
     * the field of the same name, so callers must pass them in this order.
     */
    protected ActivityRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, TextureBarrageView barrageView, GameDayView gameDayView, SVGAImageView svgaImageView, SVGAImageView svgaImageViewSecond,
                                  SVGAImageView svgaImageViewThird, AppCompatEditText inputEditText, RelativeLayout topLayout, RoomBottomView roomBottomView, AppCompatTextView titleText, RoomNoticeView roomNoticeView, RoomSeatsLayout roomSeatsLayout,
                                  RelativeLayout bottomLayout, Toolbar toolbar, AppCompatTextView textView, RttView rttView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrageView = barrageView;
        this.gameDayView = gameDayView;
        this.svgaImageView = svgaImageView;
        this.svgaImageViewSecond = svgaImageViewSecond;
        this.svgaImageViewThird = svgaImageViewThird;
        this.inputEditText = inputEditText;
        this.topLayout = topLayout;
        this.roomBottomView = roomBottomView;
        this.titleText = titleText;
        this.roomNoticeView = roomNoticeView;
        this.roomSeatsLayout = roomSeatsLayout;
        this.bottomLayout = bottomLayout;
        this.toolbar = toolbar;
        this.textView = textView;
        this.rttView = rttView;
        this.rootLayout = rootLayout;
    }

}
