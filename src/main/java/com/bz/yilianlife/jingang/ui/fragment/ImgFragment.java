/*
 * Shows one media page from a URL passed through newInstance arguments: a video when type is 0 and
 * a still image for any other type. initView reads the arguments and calls setUI, so the views
 * bound by ImgFragment_ViewBinding must already be set. initData then wires the play overlay and
 * the sound toggle. Visibility changes from the lazy base class and the resume, pause and destroy
 * callbacks drive video through MyVideoPlayer's static methods. Those methods are not tied to this
 * fragment's player instance. The play overlay is shown whenever the player reports it is not
 * playing.
 */
package com.bz.yilianlife.jingang.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseLazyFragment;
import com.bz.yilianlife.jingang.view.MyVideoPlayer;

public class ImgFragment extends BaseLazyFragment {

    /**
     * Sound-on flag shared by the toggle, the player and onResume. It starts false, which matches
     * the muted volume setUI applies.
     */
    public boolean isVol;
    private int type;
    private String url;
    private boolean isVisible;

    public static ImgFragment newInstance(int type, String url) {
        ImgFragment fragment = new ImgFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(Bundle saveInstanceState) {
        // A missing type argument defaults to 0, so such a fragment is treated as a video page.
        type = getArguments().getInt("type", 0);
        url = getArguments().getString("url");
        setUI();
    }

    @Override
    public void initData() {
        ivPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts playback on demand and hides the overlay without checking whether the
                // start succeeded.
                videoPlayer.startVideo();
                ivPause.setVisibility(View.GONE);

            }
        });

        ivJing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag. Sound on sets both channels to 0.6 with the sound icon,
                // and sound off sets both to 0 with the mute icon.
                isVol = !isVol;
                if (isVol) {
                    ivJing.setImageResource(R.mipmap.youshengyin);
                    videoPlayer.mediaInterface.setVolume(0.6f, 0.6f);
                } else {
                    ivJing.setImageResource(R.mipmap.jingyinicon);
                    videoPlayer.mediaInterface.setVolume(0.0f, 0.0f);
                }

                // The player also receives the flag, separately from the volume set directly
                // above.
                videoPlayer.setVol(isVol);
            }
        });
    }

    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.videoPlayer)
    MyVideoPlayer videoPlayer;
    @BindView(R.id.ivPause)
    ImageView ivPause;
    @BindView(R.id.ivJing)
    ImageView ivJing;


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible) {
            // Only video pages with a non-empty URL touch the player. Image pages and empty URLs
            // leave it and the overlay alone.
            if (type == 0 && !TextUtils.isEmpty(url)) {
                MyVideoPlayer.goOnPlayOnResume();
                // The overlay follows the player's state after the resume call. For example, a
                // video that does not resume keeps the overlay visible.
                if(videoPlayer.isPlay()){
                    ivPause.setVisibility(View.GONE);
                }else{
                    ivPause.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Leaving the screen pauses through the same static call onPause uses, and the overlay
            // is then matched to the playing state.
            if (type == 0 && !TextUtils.isEmpty(url)) {
                MyVideoPlayer.goOnPlayOnPause();
                if(videoPlayer.isPlay()){
                    ivPause.setVisibility(View.GONE);
                }else{
                    ivPause.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The saved visibility flag keeps a page in the pager that is off screen from resuming
        // video when the activity comes back. A playing video gets back the volume of its sound state here.
        if(isVisible && type == 0 && videoPlayer != null){
            MyVideoPlayer.goOnPlayOnResume();
            if(videoPlayer.isPlay()){
                if(videoPlayer.mediaInterface != null){
                    videoPlayer.mediaInterface.setVolume(isVol ? 0.6f : 0.0f, isVol ? 0.6f : 0.0f);
                }

                ivPause.setVisibility(View.GONE);
            }else{
                ivPause.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video pages show the overlay before pausing, whether or not a video was playing, and the
        // URL is not checked here.
        if (type == 0){
            ivPause.setVisibility(View.VISIBLE);
            if(videoPlayer != null){
                MyVideoPlayer.goOnPlayOnPause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all videos through the static method, which is not limited to this page's
        // player.
        if(type == 0 && videoPlayer != null){
            MyVideoPlayer.releaseAllVideos();
        }
    }

    private void setUI() {

        if (type == 0) {
            // Releases videos held by Jzvd players before this page's player is set up.
            Jzvd.releaseAllVideos();
            ivPause.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.GONE);
            videoPlayer.setVol(isVol);
            videoPlayer.setVisibility(View.VISIBLE);
            // The player is set up with the URL and then started at once, while the overlay set
            // above stays visible.
            videoPlayer.setUp(url
                    , "", 0);
            ivJing.setVisibility(View.VISIBLE);
            videoPlayer.startVideo();

            // The video URL itself is handed to Glide for the player's thumbnail view.
            Glide.with(getActivity()).load(url).into(videoPlayer.thumbImageView);
            // Mutes whenever a media interface already exists, regardless of isVol. If it is null,
            // the volume is left to the player.
            if(videoPlayer.mediaInterface != null){
                videoPlayer.mediaInterface.setVolume(0.0f,0.0f);
            }
        } else {
            // Image pages hide the player and the sound toggle, and the pause overlay is left as
            // laid out.
            ivImg.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            ivJing.setVisibility(View.GONE);
            Glide.with(getActivity()).load(url).into(ivImg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_img;
    }
}
