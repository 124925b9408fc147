/*
 * Shows one gallery item from a GoodsDetailVideoBean. Type 0 plays the URL in a video view that
 * starts on tap; any other type loads the URL as an image. Visibility-hint changes and the
 * fragment's own pause and resume stop playback. Playback restarts only if it was playing when
 * stopped, which resumeOnReturn records.
 */
package com.bz.yilianlife.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseLazyFragment;
import com.bz.yilianlife.bean.GoodsDetailVideoBean;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.lmlibrary.utils.ToastUtils;

/**
 * 展示单张图片或视频的fragment
 */
public class ImageFragment extends BaseLazyFragment implements OnPreparedListener {

    @BindView(R.id.ivImg)
    ImageView ivImg;

    @BindView(R.id.videoView)
    VideoView videoView;

    @BindView(R.id.ivPause)
    ImageView ivPause;

    /**
     * Set by the first tap that starts playback; after that, taps call restart instead of start.
     */
    boolean isplay = false;
    boolean isvideo = false;

    private String tag = "111111";
    int index_size;
    int max_size;
    GoodsDetailVideoBean videoBeans;
    private int type;
    /**
     * Set only when pauseVideo actually paused a playing video, and cleared when resumeVideo
     * starts it again, so a video the user never started stays stopped.
     */
    private boolean resumeOnReturn = false;
    public ImageFragment() {}

    /**
     * Reads the bean's type immediately, so videoBeans must not be null here. The values also go
     * into the arguments, which onCreate reads back when the system recreates the fragment.
     */
    public ImageFragment(int index_size, int max_size, GoodsDetailVideoBean videoBeans) {
        this.index_size = index_size;
        this.max_size = max_size;
        this.videoBeans = videoBeans;
        this.type=this.videoBeans.getType();
        Bundle args = new Bundle();
        args.putInt("index_size", index_size);
        args.putInt("max_size", max_size);
        args.putSerializable("videoBeans", videoBeans);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            index_size = args.getInt("index_size");
            max_size = args.getInt("max_size");
            videoBeans = (GoodsDetailVideoBean) args.getSerializable("videoBeans");
            // Requires videoBeans in the arguments; a null bean throws here.
            type = videoBeans.getType();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    public void initData() { }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Type 0 takes the video branch; every other type takes the image branch.
        if (videoBeans.getType() == 0) {
            ivImg.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            String url=videoBeans.getUrl();
            //Setup the VideoView
            videoView.setOnPreparedListener(this);
            videoView.setVideoURI(Uri.parse(videoBeans.getUrl()));

            isvideo = true;


            // An empty URL shows a toast and plays nothing. Otherwise the first tap starts
            // playback, later taps call restart(), and the pause icon is hidden.
            videoView.setOnClickListener(v -> {
                if(!url.equals("")){
                    if (!isplay) {
                        videoView.start();
                        isplay = true;
                    } else {
                        videoView.restart();
                    }
                    ivPause.setVisibility(View.GONE);
                }else {
                    ToastUtils.showToast("暂无可播放的视频");
                }
            });

        } else {
            ivPause.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            ivImg.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(videoBeans.getUrl()).into(ivImg);
        }
        // Registered on both branches; on completion the video view is made visible.
        videoView.setOnCompletionListener(() -> videoView.setVisibility(View.VISIBLE));
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(tag, "isVisibleToUser = " + isVisibleToUser);
        if (isVisibleToUser) {
            resumeVideo();
        } else {
            pauseVideo();
        }
    }

    private void pauseVideo() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            resumeOnReturn = true;
        }
    }

    private void resumeVideo() {
        if (videoView != null && resumeOnReturn) {
            resumeOnReturn = false;
            videoView.start();
        }
    }

    @Override
    public void onPrepared() {
        Log.e(tag, "onPrepared");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(tag, "onResume");
        // Only a page whose hint is visible resumes, so a page resumed off screen keeps its video
        // paused.
        if (getUserVisibleHint()) {
            resumeVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(tag, "onPause");
        // Pauses on every onPause; resumeOnReturn records whether a later resume should start
        // playback again.
        pauseVideo();
    }

}
