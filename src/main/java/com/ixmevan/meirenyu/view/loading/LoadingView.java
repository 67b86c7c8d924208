/*
 * A full-size overlay that shows one of three things: a loading container with a frame animation,
 * an "over" container for empty, no-network and error results, or nothing once dismissed. Callers
 * add it to a FrameLayout with attachTo and then call initView, which inflates the layout, wires
 * the retry area and enters the loading state. setState must wait until initView has run, because
 * it touches the inflated views. The loading animation is started through a message posted to
 * AnimationStartHandler, and it stops when the overlay leaves the loading state or is set to GONE.
 */
package com.ixmevan.meirenyu.view.loading;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;

/**
 * 数据加载中View
 *
 */
public class LoadingView extends FrameLayout {

    private Context context;

    /** The state. */
    private int state = LoadingState.STATE_LOADING;// 默认为加载中

    /** The loading container. */
    private LinearLayout loadingContainer;
    // 数据异常容器
    private LinearLayout overContainer;

    /** The loaded text. */
    private TextView loadedText;

    /** The loading image. */
    private ImageView loadingImage;

    /** The loaded image. */
    private ImageView loadedImage;

    /** 在加载中的时候渐变的 */
    AnimationDrawable loadingAnimation;
    /** The animation handler. */
    private Handler animationHandler = new AnimationStartHandler(this);

    /** The retry listener. */
    public OnRetryListener retryListener;

    /** 对于错误页面是否无数据页面也使用LoadedView*/
    private boolean errorEnabled = true;
    private boolean noNetEnabled = true;

    public LoadingView(final Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
        this.getClass().getSimpleName();
        this.context = context;
    }

    public LoadingView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.getClass().getSimpleName();
        this.context = context;
    }

    /**
     * Instantiates a new loading view.
     *
     * @param context the context
     */
    public LoadingView(final Context context) {
        super(context);
        this.getClass().getSimpleName();
        this.context = context;
    }

    /**
     * 将当前View绑定到Activity的根ViewGroup上
     *
     * @param contentView
     */
    public final LoadingView attachTo(final FrameLayout contentView) {
        // Fills the given container with MATCH_PARENT in both directions and returns this, so
        // initView can be called on the result.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentView.addView(this, params);
        return this;
    }

    /**
     * Inits the view.
     */
    public final void initView() {
        // Inflates R.layout.loading with this view as the parent, so every child looked up below
        // belongs to this overlay.
        View view = inflate(context, R.layout.loading, LoadingView.this);
        overContainer = (LinearLayout) view.findViewById(R.id.ll_dfsj_over);
        loadingContainer = (LinearLayout) view.findViewById(R.id.ll_dfsj_loading);
        loadedText = (TextView) view.findViewById(R.id.tv_dfsj_loaded);
        view.findViewById(R.id.tv_dfsj_loading);
        view.findViewById(R.id.btn_dfsj_loaded);
        loadingImage = (ImageView) view.findViewById(R.id.iv_dfsj_loading);
        loadedImage = (ImageView) view.findViewById(R.id.iv_dfsj_loaded);
        // Taps on the network-error area go to RetryClickListener, which does nothing while
        // retryListener is null.
        view.findViewById(R.id.net_error_container).setOnClickListener(new RetryClickListener(this));
        // state already starts as STATE_LOADING, so this call skips the visibility swap and leaves
        // the layout's own visibilities. It only fetches and starts the animation.
        setState(LoadingState.STATE_LOADING);
    }

    /**
     * Gets the loading state.
     *
     * @return the loading state
     */
    public int getLoadingState() {
        return state;
    }

    /**
     * Sets the state.
     *
     * @param state the new state
     */
    public void setState(int state) {

        // Containers are switched only on a real change; repeating the current state leaves them
        // alone but still runs the switch below.
        if (this.state != state) {
            if (state == LoadingState.STATE_LOADING) {
                overContainer.setVisibility(GONE);
                loadingContainer.setVisibility(VISIBLE);
            } else if (state == LoadingState.STATE_EMPTY) {
                loadingContainer.setVisibility(GONE);
                overContainer.setVisibility(VISIBLE);
                // this.state still holds the previous value here, so the animation is stopped only
                // when leaving the loading state.
                if(null != loadingAnimation && this.state == LoadingState.STATE_LOADING) {
                    loadingAnimation.stop();
                }
            } else if(state == LoadingState.STATE_DISMISS) {
                loadingContainer.setVisibility(GONE);
                overContainer.setVisibility(GONE);
                if(null != loadingAnimation && this.state == LoadingState.STATE_LOADING) {
                    loadingAnimation.stop();
                }
            } else if (state != LoadingState.STATE_LOADING){
                loadingContainer.setVisibility(GONE);
                overContainer.setVisibility(VISIBLE);
                if(null != loadingAnimation && this.state == LoadingState.STATE_LOADING) {
                    loadingAnimation.stop();
                }
            }
        }
        // Records the new state; this must come after the block above, which needs the previous
        // value.
        switch (state) {
            case LoadingState.STATE_LOADING:
                // On first entry the drawable is read from loadingImage and cached; it must be an
                // AnimationDrawable, or the cast throws ClassCastException.
                this.state = LoadingState.STATE_LOADING;
                // 加载中

                if (null == loadingAnimation) {
                    // 动画
                    loadingAnimation = (AnimationDrawable) loadingImage
                            .getDrawable();
                }
                // Each call in the loading state posts another start message, so calling
                // setState(STATE_LOADING) again restarts an animation stopped by setVisibility.
                animationHandler.obtainMessage().sendToTarget();// 开始动画
                break;

            case LoadingState.STATE_EMPTY:
                this.state = LoadingState.STATE_EMPTY;
                break;

            case LoadingState.STATE_NO_NET:
                this.state = LoadingState.STATE_NO_NET;
                // Resets the over container's shared image and text left by any earlier state.
                loadedImage.setImageResource(0);
                loadedText.setText(null);
                if(noNetEnabled) {
                    }
                break;
            case LoadingState.STATE_ERROR:
                this.state = LoadingState.STATE_ERROR;
                loadedImage.setImageResource(0);
               loadedText.setText(null);
                if(errorEnabled) {
                }
                break;
            case LoadingState.STATE_DISMISS:
                this.state = LoadingState.STATE_DISMISS;
                break;

            default:
                break;
        }

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only GONE stops the animation, and only while loading and running; INVISIBLE leaves it
        // running, and becoming visible again does not restart it.
        if(GONE == visibility) {
            if(this.state == LoadingState.STATE_LOADING && loadingAnimation != null
                    && loadingAnimation.isRunning())
                loadingAnimation.stop();
        }
    }
}
