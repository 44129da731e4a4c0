/*
 * Pull-to-refresh header for SmartRefreshLayout. The constructors inflate the m_refresh_header
 * layout into the header. onStartAnimator starts an endless spin of the loading image, and
 * onFinish stops it.
 */
package com.quavenia.ui.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.quavenia.databinding.MRefreshHeaderBinding;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-to-refresh header of the lists: shows the m_refresh_header layout and spins its
 * loading_share image while the refresh runs.
 */
public class MRefreshHeader extends SimpleComponent implements RefreshHeader {

    private ImageView loadingImage;

    public MRefreshHeader(Context context) {
        // The shorter constructors forward to the three-argument one, so the layout is inflated
        // however the view is created.
        this(context, null);
    }

    public MRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated layout becomes a child of this header.
        MRefreshHeaderBinding binding = MRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        loadingImage = binding.loadingShare;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // The pivots at 0.5 relative to self make the image turn about its own centre.
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn takes 800 ms, repeats without end and runs at constant speed because of
        // the linear interpolator. It ends only through clearAnimation.
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        loadingImage.startAnimation(rotate);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Stops the spin whether the refresh succeeded or failed.
        loadingImage.clearAnimation();
        // Returning 0 asks the refresh layout for no extra delay before it closes the header.
        return 0;
    }
}
