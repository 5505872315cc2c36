/*
 * Binds a list of FindInventionBean posts into RecyclerView rows, each showing a video player, a
 * three-column image grid or a single resized image, together with the author's avatar, level
 * badge, text, time and location, counters, like state and gender badge. onBindViewHolder chooses
 * the media branch: a non-empty video field wins, otherwise the size of the img list decides. Row
 * clicks, comment clicks and image clicks go back to the host through FindFragmentInterface. Like
 * taps change the bean in the shared data list, redraw through notifyDataSetChanged, and then call
 * the interface's like method. The inner ViewHolder sets up the GSY player through its own option
 * builder; the player stays muted inline and plays sound only in fullscreen.
 */
package com.calsalia.zaoban.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ai.xuyan.lib_net.bean.FindInventionBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.bean.Video;
import com.calsalia.zaoban.tools.ScreenUtil;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.ui.titlebar.FindFragmentInterface;
import com.calsalia.zaoban.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.xuyan.base.util.StringTools;

import java.util.ArrayList;
import java.util.List;

public class FindFragmentAdapter extends RecyclerView.Adapter<FindFragmentAdapter.ViewHolder> {

    public static final String TAG = "FindFragmentAdapter";

    /**
     * The constructor keeps the caller's list reference, getData hands the same reference back,
     * addData appends to it, and like taps change its elements in place, so the caller sees every
     * change made here.
     */
    private List<FindInventionBean> data;

    private List<String> stringList = new ArrayList<>();
    private int selPosition = 0;
    private FindFragmentInterface findInterface;
    private Activity context;
    /**
     * A new RecyclerviewImageAdapter is assigned here each time a multi-image row binds, so this
     * field only points at the grid of the most recently bound row.
     */
    private RecyclerviewImageAdapter imageAdapter;

    public FindFragmentAdapter(Activity context, List<FindInventionBean> data, FindFragmentInterface findInterface) {
        this.context = context;
        this.data = data;
        this.findInterface = findInterface;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    @NonNull
    @Override
    public FindFragmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so the layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.item_faxian_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FindFragmentAdapter.ViewHolder holder, final int position) {
        final FindInventionBean bean = data.get(position);

        // A non-recyclable holder is kept out of the recycled pool, so its player and the image
        // views that the asynchronous Glide callback below writes to are not handed to another
        // position while this row is in use.
        holder.setIsRecyclable(false);
        holder.itemView.setFocusable(false);
        holder.itemView.setFocusableInTouchMode(false);
        holder.itemView.requestFocus();
        // The video takes priority: when the video path is non-empty, the row shows only the
        // player, even if the img list has entries.
        if (StringTools.isNotEmpty(bean.getVideo())) {
            holder.video_item_player.setVisibility(View.VISIBLE);
            holder.iv_item_image.setVisibility(View.GONE);
            holder.rv_item_find.setVisibility(View.GONE);

            Video video = new Video();
            // The playable URL is the image base path constant followed by the bean's video path;
            // the same URL also feeds the cover frame in onBind.
            video.setVideoUrl(Constants.IMG_PATH + bean.getVideo());

            holder.onBind(position, video);
        } else {
            holder.video_item_player.setVisibility(View.GONE);

            // When imgs is null, neither image view's visibility is set here, so both keep
            // whatever state they already had.
            List<String> imgs = bean.getImg();

            if (imgs != null) {
                // Two or more images go to a three-column grid. Otherwise the branch reads
                // imgs.get(0), so it expects a list with one entry.
                if (imgs.size() > 1) {
                    holder.iv_item_image.setVisibility(View.GONE);
                    holder.rv_item_find.setVisibility(View.VISIBLE);
                    imageAdapter = new RecyclerviewImageAdapter(context, imgs);
                    holder.rv_item_find.setLayoutManager(new GridLayoutManager(context, 3));
                    holder.rv_item_find.setAdapter(imageAdapter);
                } else {
                    holder.iv_item_image.setVisibility(View.VISIBLE);
                    holder.rv_item_find.setVisibility(View.GONE);

                    // Loading into a SimpleTarget of SIZE_ORIGINAL gives onResourceReady the
                    // bitmap at its full width and height, which the sizing rules below need; the
                    // bitmap is then set on the ImageView by hand.
                    Glide.with(context).asBitmap().
                            load(Constants.IMG_PATH + imgs.get(0)).
                            centerCrop().centerCrop().
                            into(new SimpleTarget<Bitmap>(
                                    Target.SIZE_ORIGINAL,
                                    Target.SIZE_ORIGINAL
                            ) {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    int imageWidth = resource.getWidth();
                                    int imageHeight = resource.getHeight();

                                    int setImgWith = imageWidth;
                                    int setImgHeith = imageHeight;

                                    // First case: the image is at most a third of the display
                                    // height tall and at least a third of the display width wide.
                                    // The width becomes the display width minus the x127
                                    // dimension, and the height keeps the aspect ratio, so a
                                    // 600x400 image ends up two-thirds as high as that width.
                                    if (ScreenUtil.getDisplayHeight() / 3 >= imageHeight && setImgWith >= ScreenUtil.getDisplayWidth() / 3) {

                                        int imgWith = ScreenUtil.getDisplayWidth() - (int) context.getResources().getDimension(R.dimen.x127);
                                        // This is integer arithmetic: the multiplication happens
                                        // before the division, so the truncation happens only
                                        // once, at the end.
                                        int height = imgWith * imageHeight / imageWidth;

                                        ViewGroup.LayoutParams para;
                                        para = holder.iv_item_image.getLayoutParams();
                                        para.height = height;
                                        para.width = imgWith;
                                        holder.iv_item_image.setImageBitmap(resource);
                                    } else {
                                        // Otherwise an image taller than a third of the display
                                        // height is capped at that height, and its width is scaled
                                        // by the same factor. Example on a 1080x1920 display: a
                                        // 300x1200 image is capped to height 640 and width
                                        // 300*640/1200 = 160.
                                        if (ScreenUtil.getDisplayHeight() / 3 < imageHeight) {
                                            setImgHeith = ScreenUtil.getDisplayHeight() / 3;
                                            setImgWith = imageWidth * setImgHeith / imageHeight;
                                        }
                                        // The width is then raised to at least a third of the
                                        // display width without changing the height; in the
                                        // example above, 160 becomes 360, giving 360x640.
                                        if (setImgWith < ScreenUtil.getDisplayWidth() / 3) {
                                            setImgWith = ScreenUtil.getDisplayWidth() / 3;
                                        }

                                        // The existing LayoutParams object is changed in place
                                        // rather than replaced, so the new width and height apply
                                        // when the view is next laid out.
                                        ViewGroup.LayoutParams para;
                                        para = holder.iv_item_image.getLayoutParams();
                                        para.height = setImgHeith;
                                        para.width = setImgWith;
                                        holder.iv_item_image.setImageBitmap(resource);
                                    }
                                }
                            });
                }
            }
        }

        // The level badge appears only when the bean has a level object; its image path is
        // prefixed with the same base path.
        if (bean.getLevel() != null) {
            holder.iv_level.setVisibility(View.VISIBLE);

            Glide.with(context).load(Constants.IMG_PATH + bean.getLevel().getImg()).into(holder.iv_level);
        } else {
            holder.iv_level.setVisibility(View.GONE);
        }

        holder.tv_item_name.setText(bean.getNickname());
        holder.tv_item_content.setText(bean.getContent());
        // The time text and the location are joined with a middle dot into a single line.
        holder.tv_item_diff_time.setText(bean.getDiff_time() + "·" + bean.getLocation());
        // The counts are converted with String.valueOf because TextView.setText(int) would treat a
        // raw int as a string resource id.
        holder.tv_item_dianz.setText(String.valueOf(bean.getLike()));
        holder.tv_item_pl.setText(String.valueOf(bean.getReply()));

        // Only an is_like of exactly 1 shows the filled icon; any other value shows the plain one.
        if (bean.getIs_like() == 1) {
            holder.iv_item_dianz.setImageResource(R.mipmap.ic_like_c);
        } else {
            holder.iv_item_dianz.setImageResource(R.mipmap.ic_like);
        }

        Glide.with(context).load(Constants.IMG_PATH + bean.getAvatar()).into(holder.iv_find_avatar);

        holder.tv_find_age.setText(String.valueOf(bean.getAge()));

        // The position is captured when the row is bound; the like handlers call
        // notifyDataSetChanged, which rebinds the rows, so these listeners are set again after
        // every change.
        holder.ll_find_pl.setOnClickListener(v -> {
            if (findInterface != null) {
                findInterface.callback(position);
            }
        });

        holder.itemView.setOnClickListener(v -> findInterface.callback(position));

        // A gender of 1 selects the boy badge and background; every other value, including 0,
        // selects the other style.
        if (bean.getGender() == 1) {
            holder.ll_find_age.setBackgroundResource(R.drawable.login_boy);
            holder.iv_find_age_bg.setImageResource(R.mipmap.ic_gender_boy);
        } else {
            holder.ll_find_age.setBackgroundResource(R.drawable.login_zl);
            holder.iv_find_age_bg.setImageResource(R.mipmap.ic_gender_girl);
        }

        // The value passed to imgvew is the raw first entry of the img list, without the base path
        // that the displayed image used.
        holder.iv_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (findInterface != null) {
                    findInterface.imgvew(data.get(position).getImg().get(0));
                }
            }
        });

        // bean was read from data.get(position) at bind time, so it is normally the same object:
        // after the flip, bean.getIs_like() already returns the new state. Example: like 5 with
        // is_like 0 becomes is_like 1 and like 6; a second tap gives is_like 0 and like 5, and a
        // count of 0 is never decremented below 0.
        holder.tv_item_dianz.setOnClickListener(v -> {
            data.get(position).setIs_like(bean.getIs_like() == 1 ? 0 : 1);
            if (bean.getIs_like() == 1) {
                data.get(position).setLike(bean.getLike() + 1);
            } else {
                if (bean.getLike() > 0)
                    data.get(position).setLike(bean.getLike() - 1);
            }
            // The local change is drawn first, and only then is the host told through
            // like(position), so the counter updates without waiting for the host.
            notifyDataSetChanged();
            if (findInterface != null) {
                findInterface.like(position);
            }
        });

        // The like icon repeats exactly the toggle done by the counter text, so both targets
        // behave the same.
        holder.iv_item_dianz.setOnClickListener(v -> {
            data.get(position).setIs_like(bean.getIs_like() == 1 ? 0 : 1);
            if (bean.getIs_like() == 1) {
                data.get(position).setLike(bean.getLike() + 1);
            } else {
                if (bean.getLike() > 0)
                    data.get(position).setLike(bean.getLike() - 1);
            }
            notifyDataSetChanged();
            if (findInterface != null) {
                findInterface.like(position);
            }
        });

        // Tapping the avatar passes the row's uid to StartActivityTools.toPlayWithDataActivity.
        holder.iv_find_avatar.setOnClickListener(v -> StartActivityTools.toPlayWithDataActivity(data.get(position).getUid()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before any data
        // arrives.
        return data == null ? 0 : data.size();
    }

    public List<FindInventionBean> getData() {
        return data;
    }

    /**
     * setData replaces the list reference, which also changes what getData returns and which list
     * addData appends to later.
     */
    public void setData(List<FindInventionBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<FindInventionBean> data) {
        // addAll writes into the current list, so a non-null, modifiable list must have been set
        // first.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * ViewHolder is a non-static inner class so it can use the adapter's context for Glide, the
     * cover ImageView and fullscreen.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_find_avatar;
        private TextView tv_item_name;
        private RecyclerView rv_item_find;
        private TextView tv_item_content;
        private TextView tv_item_diff_time;
        private TextView tv_item_dianz;
        private ImageView iv_item_dianz;
        private TextView tv_item_pl;
        private ImageView iv_item_image;
        private LinearLayout ll_find_pl;
        private LinearLayout ll_find_age;
        private ImageView iv_find_age_bg;
        private TextView tv_find_age;
        private SampleCoverVideo video_item_player;
        private ImageView iv_level;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_find_avatar = itemView.findViewById(R.id.iv_find_avatar);
            tv_item_name = itemView.findViewById(R.id.tv_item_name);
            rv_item_find = itemView.findViewById(R.id.rv_item_find);
            tv_item_content = itemView.findViewById(R.id.tv_item_content);
            tv_item_diff_time = itemView.findViewById(R.id.tv_item_diff_time);
            tv_item_dianz = itemView.findViewById(R.id.tv_item_dianz);
            iv_item_dianz = itemView.findViewById(R.id.iv_item_dianz);
            tv_item_pl = itemView.findViewById(R.id.tv_item_pl);
            iv_item_image = itemView.findViewById(R.id.iv_item_image);
            ll_find_pl = itemView.findViewById(R.id.ll_find_pl);
            ll_find_age = itemView.findViewById(R.id.ll_find_age);
            iv_find_age_bg = itemView.findViewById(R.id.iv_find_age_bg);
            tv_find_age = itemView.findViewById(R.id.tv_find_age);
            video_item_player = itemView.findViewById(R.id.video_item_player);
            iv_level = itemView.findViewById(R.id.iv_level);

            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        }

        /**
         * The builder is created once per holder and reused by onBind, which sets each option
         * again before calling build.
         */
        GSYVideoOptionBuilder gsyVideoOptionBuilder;

        /**
         * 绑定视频播放器
         */
        public void onBind(int position, final Video videoModel) {
            //增加封面
            ImageView imageView = new ImageView(context);
            // A fresh ImageView is created on every bind and given to the builder as the player's
            // cover view.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Glide's frame option takes microseconds, so the cover is the video frame taken 100
            // microseconds in, center-cropped.
            Glide.with(context).load(videoModel.getVideoUrl()).apply(new RequestOptions().frame(100).centerCrop()).into(imageView);
            // setPlayTag(TAG) together with setPlayPosition(position) lets GSY tell which list row
            // owns the current playback. Touch gestures, caching during playback, automatic
            // rotation and the Wi-Fi prompt are turned off, and the fullscreen lock button is
            // enabled.
            gsyVideoOptionBuilder
                    .setIsTouchWiget(false)
                    .setThumbImageView(imageView)
                    .setUrl(videoModel.getVideoUrl())
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setPlayTag(TAG)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setNeedShowWifiTip(false)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            // The mute flag lives on the shared GSYVideoManager instance, so it
                            // affects whatever video is playing, not just this row.
                            if (!video_item_player.isIfCurrentIsFullscreen()) {
                                //静音
                                GSYVideoManager.instance().setNeedMute(true);
                            }

                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            //退出全屏静音
                            GSYVideoManager.instance().setNeedMute(true);
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            GSYVideoManager.instance().setNeedMute(false);
                            // The title is set from objects[0] cast to String, so this expects GSY
                            // to pass the title as the first extra argument.
                            video_item_player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }
                    }).build(video_item_player);
            //隐藏title
            video_item_player.getTitleTextView().setVisibility(View.GONE);
            //隐藏返回键
            video_item_player.getBackButton().setVisibility(View.GONE);

            //点击进入全屏
            video_item_player.setOnClickListener(v -> resolveFullBtn(video_item_player));
            //增加sc的点击
            video_item_player.getSurfaceContainer().setOnClickListener(v -> resolveFullBtn(video_item_player));
            //增加thc的点击
            video_item_player.getThumbImageViewLayout().setOnClickListener(v -> resolveFullBtn(video_item_player));
        }


        private void resolveFullBtn(final SampleCoverVideo standardGSYVideoPlayer) {
            // The two true flags tell GSY to hide the action bar and the status bar while in
            // fullscreen.
            standardGSYVideoPlayer.startWindowFullscreen(context, true, true);
        }

        /**
         * 获取视频播放器
         */
        public SampleCoverVideo getPlayer() {
            // The row's player is exposed so callers can reach the player bound to a given holder.
            return video_item_player;
        }
    }
}
