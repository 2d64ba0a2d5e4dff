/*
 * Scrolls text items right to left across the view. add inflates each item into a pre-measured
 * view and appends it to a concurrent deque. startPlay takes the size from the first layout if
 * none was set, then sends a message to a background HandlerThread. Each message polls one view,
 * hands it to the UI-thread handler for showDanmu, and schedules the next poll 15 s later, so
 * items appear one every 15 s until the deque is empty and polling stops. showDanmu picks the row
 * and runs an endlessly repeating left-margin animation; disMessHandler stops both handlers.
 */
package com.sysavan.help.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaltabex.lib_base.http.AppLog;
import com.sysavan.help.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 *  弹幕
 */
public class DanmuView extends FrameLayout {

    private static final long DEFAULT_ANIM_DURATION = 15000;
    private static final long DEFAULT_QUERY_DURATION = 15000;
    private static final String TAG = "DanmuView";
    // 弹幕view队列
    private ConcurrentLinkedDeque<View> mViews = new ConcurrentLinkedDeque<>();
    //view宽度
    private int mWidth;
    //view高度
    private int mHeight;
    //UI线程Handler,用于显示移除弹幕
    private Handler mUIHandler = new Handler();
    //后台查询View是否存在可显示的线程
    private Handler mQueryHandler;
    /**
     * Set by the first showDanmu and cleared only by setQierying; while it is set, startPlay sends
     * no new poll.
     */
    private boolean isQuerying;
    /**
     * When true, every item uses mTopGravity and no top margin, so all items share one row;
     * otherwise the rows come from getRandomTopMargin.
     */
    private boolean TopDirectionFixed;
    private int mTopGravity = Gravity.CENTER_VERTICAL;
    private ValueAnimator animator;
    private View view;
    private int linesCount;
    /**
     * Top margins already handed out in the current round of rows.
     */
    private Set<Integer> existMarginValues = new HashSet<>();
    private boolean taskEmpity;
    /**
     * Pixel offset used in place of a top margin of 0, and subtracted when an item is taller than
     * the area.
     */
    private int range = 10;

    public void setHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    public void setWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    public void setTopGravity(int gravity) {
        this.mTopGravity = gravity;
    }

    public void add(List<Danmu> danmus) {
        for (int i = 0; i < danmus.size(); i++) {
            addDanmuToQueue(danmus.get(i));
        }
    }

    public void add(Danmu danmu) {
        addDanmuToQueue(danmu);
    }

    public DanmuView(Context context) {
        this(context, null);
    }

    public DanmuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        HandlerThread thread = new HandlerThread("query");
        thread.start();
        mQueryHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // poll removes the head, so items show in the order they were added and each
                // queued view is shown at most once.
                final View v = mViews.poll();
                AppLog.e("循环取出弹幕显示 " + v);
                if (v != null) {
                    mUIHandler.post(() -> {
                        showDanmu(v);
                    });
                    // Next poll; when showDanmu runs it replaces this message with its own 15 s
                    // poll.
                    sendEmptyMessageDelayed(0, DEFAULT_QUERY_DURATION);
                } else {
                    // No further message is sent, so polling stops until startPlay sends one while
                    // isQuerying is false.
                    taskEmpity = true;
                    //没有任务
                }
            }
        };
    }

    /**
     * 添加弹幕（先放入队列，等待查询）
     *
     * @param danmu
     */
    private void addDanmuToQueue(Danmu danmu) {
        if (danmu == null) return;
        // The field keeps only the latest inflated view; the deque holds every one of them.
        view = View.inflate(getContext(), R.layout.layout_danmu, null);
        TextView text = view.findViewById(R.id.tv_danmu);
        text.setText(danmu.getInfo());
        //预先测量
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        mViews.addLast(view);
    }

    public void setQierying() {
        // After this reset, the next startPlay measures again after layout and starts polling
        // again; queued items are dropped.
        isQuerying = false;
        mWidth = 0;
        mHeight = 0;
        mViews.clear();
    }

    /**
     * 开始弹幕显示
     *
     * @param topDirectionFixed true top方向固定，反之随机
     */
    public void startPlay(boolean topDirectionFixed) {
        this.TopDirectionFixed = topDirectionFixed;
        if (mWidth == 0 || mHeight == 0) {
            // The view has no size before layout, so the size is taken on the first global layout;
            // the listener removes itself so it runs only once.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (mWidth == 0)
                        mWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                    if (mHeight == 0)
                        mHeight = getHeight() - getPaddingTop() - getPaddingBottom();
                    if (!isQuerying) {
                        mQueryHandler.sendEmptyMessage(0);
                    }
                }
            });
        } else {
            if (!isQuerying) {
                mQueryHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * 显示弹幕，顶部随机或者固定，在X轴上的动画由ValueAnimator实现
     *
     * @param view 弹幕文件view
     */
    private void showDanmu(final View view) {
        //已经开始查询
        isQuerying = true;
        final LayoutParams p = new LayoutParams(view.getMeasuredWidth(), view.getMeasuredHeight());
        // Starting at mWidth puts the item just past the right edge.
        p.leftMargin = mWidth;
        if (TopDirectionFixed) {
            p.gravity = mTopGravity | Gravity.LEFT;
        } else {
            p.gravity = Gravity.TOP | Gravity.LEFT;
            p.topMargin = getRandomTopMargin(view);
        }
        view.setLayoutParams(p);
        // The tag keeps the chosen top margin with the view.
        view.setTag(p.topMargin);
        // For example, mWidth 1000 and an item 200 wide move the margin from 1000 to -200 in 15 s,
        // 80 px per second, until the item is fully past the left edge, then the move repeats from
        // the right.
        animator = ValueAnimator.ofInt(mWidth, -view.getMeasuredWidth());
        animator.addUpdateListener(animation -> {
            p.leftMargin = (int) animation.getAnimatedValue();
            view.setLayoutParams(p);
        });
        // removeView does nothing for a view that is not a child, and it lets an already attached
        // view be added again without addView throwing.
        removeView(view);
        addView(view);
        animator.setDuration(DEFAULT_ANIM_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        // One poll stays scheduled, however often polling was started.
        mQueryHandler.removeCallbacksAndMessages(null);
        mQueryHandler.sendEmptyMessageDelayed(0, DEFAULT_QUERY_DURATION);
    }

    private int getRandomTopMargin(View view) {
        // Rows are one view tall. For example, mHeight 300 and a height of 50 give 6 rows at
        // margins 0, 50 … 250, and 0 becomes range. It retries until it finds a margin not yet
        // used; once every row is used, all rows are free again.
        linesCount = (mHeight) / (view.getMeasuredHeight());
        // At least one row, so an area shorter than an item still yields one.
        if (linesCount <= 1) {
            linesCount = 1;
        }
        if (existMarginValues.size() >= linesCount) {
            existMarginValues.clear();
        }
        int topMargin;
        do {
            // Picks a row index from 0 to linesCount-1 and multiplies it by the row height.
            topMargin = (int) (linesCount * Math.random()) * (mHeight / linesCount);
            // Only reached when an item is taller than the area: mHeight 40 and a height of 50
            // give row 0, which becomes 40 - 50 - 10 = -20.
            if (topMargin > mHeight - view.getMeasuredHeight())
                topMargin = mHeight - view.getMeasuredHeight() - range;
            if (topMargin == 0)
                topMargin = range;
        } while (existMarginValues.contains(topMargin));
        existMarginValues.add(topMargin);
        return topMargin;
    }

    /**
     * 停止
     */
    public void disMessHandler() {
        // Clears pending UI posts and queued poll messages on both handlers, and ends the query
        // thread.
        if (mUIHandler!=null){
            mUIHandler.removeCallbacksAndMessages(null);
        }
        if (mQueryHandler!=null){
            mQueryHandler.removeCallbacksAndMessages(null);
            mQueryHandler.getLooper().quitSafely();
        }
    }

    public interface OnDanmuListener{
        void onDismiss();
    }
    OnDanmuListener listener;
    public void setOnDanmuListener(OnDanmuListener listener){
        this.listener = listener;
    }
}
