/*
 * Shows a feed of InventionBean posts. Each row has an avatar, name, text, time and place, like
 * and reply counts, a gender and age badge, and one media area. The media area is a
 * muted-by-default GSY video player when the post has a video, a single image sized from its
 * bitmap when it has one image, or a 3-column grid from RecyclerviewImageAdapter when it has
 * several. Taps go to PersoalHomeInterface as positions or image paths. The delete control appears
 * only when isDel was set at construction. The inner ViewHolder configures its own player through
 * onBind, which onBindViewHolder calls only for video posts.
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

import com.ai.xuyan.lib_net.bean.InventionBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.bean.Video;
import com.calsalia.zaoban.tools.ScreenUtil;
import com.calsalia.zaoban.ui.titlebar.PersoalHomeInterface;
import com.calsalia.zaoban.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.xuyan.base.util.StringTools;

import java.util.List;

/**
 * 个人主页的适配器
 */
public class PersonalHomeAdapter extends RecyclerView.Adapter<PersonalHomeAdapter.ViewHolder> {
    public static final String TAG = "PersonalHomeAdapter";
    /**
     * Overwritten by each multi-image row's bind, so it refers only to the grid adapter created
     * most recently.
     */
    private RecyclerviewImageAdapter imageAdapter;
    private int selPosition = 0;
    private Activity context;
    private List<InventionBean> data;
    private PersoalHomeInterface findInterface;
    /**
     * Fixed at construction; when true, each row shows tv_delete and forwards taps to delete.
     */
    private boolean isDel;

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    public PersonalHomeAdapter(Activity context, List<InventionBean> data, boolean isDel, PersoalHomeInterface findInterface) {
        this.context = context;
        this.data = data;
        this.isDel = isDel;
        this.findInterface = findInterface;
    }

    /**
     * An inner, non-static class because onBind and resolveFullBtn use the outer Activity context.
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
        /**
         * One builder per holder; onBind sets every option again before each build.
         */
        GSYVideoOptionBuilder gsyVideoOptionBuilder;
        private LinearLayout ll_find_age;
        private ImageView iv_find_age_bg;
        private TextView tv_find_age;
        private TextView tv_delete;
        private SampleCoverVideo video_item_player;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_find_avatar = (ImageView) itemView.findViewById(R.id.iv_find_avatar);
            tv_item_name = (TextView) itemView.findViewById(R.id.tv_item_name);
            rv_item_find = (RecyclerView) itemView.findViewById(R.id.rv_item_find);
            tv_item_content = (TextView) itemView.findViewById(R.id.tv_item_content);
            tv_item_diff_time = (TextView) itemView.findViewById(R.id.tv_item_diff_time);
            tv_item_dianz = (TextView) itemView.findViewById(R.id.tv_item_dianz);
            iv_item_dianz = (ImageView) itemView.findViewById(R.id.iv_item_dianz);
            tv_item_pl = (TextView) itemView.findViewById(R.id.tv_item_pl);
            iv_item_image = (ImageView) itemView.findViewById(R.id.iv_item_image);
            ll_find_pl = (LinearLayout) itemView.findViewById(R.id.ll_find_pl);
            ll_find_age = (LinearLayout) itemView.findViewById(R.id.ll_find_age);
            iv_find_age_bg = (ImageView) itemView.findViewById(R.id.iv_find_age_bg);
            tv_find_age = (TextView) itemView.findViewById(R.id.tv_find_age);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            video_item_player = (SampleCoverVideo) itemView.findViewById(R.id.video_item_player);
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        }

        /**
         * Builds a cover image and configures the player for one video. It then hides the player's
         * own title, back and fullscreen controls, so a tap on the surface or cover is the only
         * way to open fullscreen.
         */
        public void onBind(int position, Video videoModel) {
            //增加封面
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Glide extracts a still frame from the video URL (frame(100)) and center-crops it to
            // serve as the cover.
            Glide.with(context)
                    .load(videoModel.getVideoUrl())
                    .apply(
                            new RequestOptions()
                                    .frame(100)
                                    .centerCrop()
                    ).into(imageView);

            // Tags the player with TAG and the row position, turns off caching while playing and
            // the wifi prompt, and keeps touch gestures off in the list.
            gsyVideoOptionBuilder
                    .setIsTouchWiget(false)
                    .setThumbImageView(imageView)
                    .setUrl(videoModel.getVideoUrl())
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setPlayTag(TAG)
                    .setShowFullAnimation(true)//打开动画
                    .setNeedLockFull(true)
                    .setNeedShowWifiTip(false)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            // Playback starts muted unless the player is already fullscreen.
                            if (!video_item_player.isIfCurrentIsFullscreen()) {
                                //静音
                                GSYVideoManager.instance().setNeedMute(true);
                            }

                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            //退出全屏后静音
                            GSYVideoManager.instance().setNeedMute(true);
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            // Sound is on only while fullscreen; leaving fullscreen mutes again
                            // through onQuitFullscreen. The title is read from objects[0] as a
                            // String.
                            GSYVideoManager.instance().setNeedMute(false);
                            video_item_player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }
                    }).build(video_item_player);

            video_item_player.getTitleTextView().setVisibility(View.GONE);
            video_item_player.getBackButton().setVisibility(View.GONE);
            video_item_player.getFullscreenButton().setVisibility(View.GONE);

            //点击进入全屏
            video_item_player.getSurfaceContainer().setOnClickListener(v -> {
                resolveFullBtn(video_item_player);
            });

            video_item_player.getThumbImageViewLayout().setOnClickListener(v -> {
                resolveFullBtn(video_item_player);
            });
        }

        /**
         * 全屏幕按键处理
         */
        private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
            // Opens the player in a fullscreen window over the Activity, with both flags passed as
            // true.
            standardGSYVideoPlayer.startWindowFullscreen(context, true, true);
        }

        /**
         * Exposes the row's player to callers outside the holder.
         */
        public SampleCoverVideo getPlayer() {
            return video_item_player;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the Activity's inflater, with attachToRoot false so that RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_faxian_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final InventionBean bean = data.get(position);
        // The holder is marked non-recyclable, so each row keeps its own player and image state
        // instead of passing them to another position.
        holder.setIsRecyclable(false);
        holder.itemView.setFocusable(false);
        holder.itemView.setFocusableInTouchMode(false);
        holder.itemView.requestFocus();
        String video = bean.getVideo();
        // A non-empty video path takes priority. The image views are hidden even if the post also
        // has images.
        if (StringTools.isNotEmpty(video)) {
            holder.video_item_player.setVisibility(View.VISIBLE);
            holder.iv_item_image.setVisibility(View.GONE);
            holder.rv_item_find.setVisibility(View.GONE);

            //视频地址
            Video videoModel = new Video();
            // Video paths are prefixed with Constants.IMG_PATH, just as image paths are.
            videoModel.setVideoUrl(Constants.IMG_PATH + bean.getVideo());
            holder.onBind(position, videoModel);
        } else {
            holder.video_item_player.setVisibility(View.GONE);
            final List<String> imgs = bean.getImg();
            // With no images, neither image view is changed.
            if (imgs != null && !imgs.isEmpty()) {
                // Two or more images use the grid and exactly one uses iv_item_image; an empty or
                // null list skips both.
                if (imgs.size() > 1) {
                    holder.iv_item_image.setVisibility(View.GONE);
                    holder.rv_item_find.setVisibility(View.VISIBLE);

                    // Each multi-image bind creates a new grid adapter and GridLayoutManager with
                    // 3 columns for this row.
                    imageAdapter = new RecyclerviewImageAdapter(context, imgs);
                    holder.rv_item_find.setLayoutManager(new GridLayoutManager(context, 3));
                    holder.rv_item_find.setAdapter(imageAdapter);
                } else {
                    holder.iv_item_image.setVisibility(View.VISIBLE);
                    holder.rv_item_find.setVisibility(View.GONE);

                    // The bitmap is loaded at its original size so the callback can size the view
                    // from the real pixel dimensions.
                    Glide.with(context).asBitmap().load(Constants.IMG_PATH + imgs.get(0)).centerCrop().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();
                            int setImgWith = imageWidth;
                            int setImgHeith = imageHeight;
                            // A wide and short image stretches to the screen width minus the x127
                            // dimension. Take a display of 1080 by 1920, which gives thresholds of
                            // 360 and 640: an 800 by 400 image passes, because 400 is at most 640
                            // and 800 is at least 360.
                            if (ScreenUtil.getDisplayHeight() / 3 >= imageHeight && setImgWith >=
                                    ScreenUtil.getDisplayWidth() / 3) {
                                int imgWith = ScreenUtil.getDisplayWidth() - (int) context.getResources()
                                        .getDimension(R.dimen.x127);
                                // The height keeps the image's aspect ratio. For the 800 by 400
                                // image, a width of 900 gives 900*400/800 = 450.
                                int height = imgWith * imageHeight / imageWidth;
                                ViewGroup.LayoutParams para = holder.iv_item_image.getLayoutParams();
                                para.height = height;
                                para.width = imgWith;
                                holder.iv_item_image.setImageBitmap(resource);
                            } else {
                                // A tall image is capped at one third of the display height, and
                                // its width is scaled to match. With the same display, a 600 by
                                // 1200 image becomes 640 high and 600*640/1200 = 320 wide.
                                if (ScreenUtil.getDisplayHeight() / 3 < imageHeight) {
                                    setImgHeith = ScreenUtil.getDisplayHeight() / 3;
                                    setImgWith = (imageWidth * setImgHeith) / imageHeight;
                                }
                                // The width never falls below one third of the display width, so
                                // that 320 rises to 360, even though this breaks the image's
                                // aspect ratio.
                                if (setImgWith < ScreenUtil.getDisplayWidth() / 3) {
                                    setImgWith = ScreenUtil.getDisplayWidth() / 3;
                                }
                                ViewGroup.LayoutParams para = holder.iv_item_image.getLayoutParams();
                                para.height = setImgHeith;
                                para.width = setImgWith;
                                holder.iv_item_image.setImageBitmap(resource);
                            }

                        }
                    });
                }
            }
        }

        // The text fields are filled the same way for video, image and text-only posts.
        holder.tv_item_name.setText(bean.getNickname());
        holder.tv_item_content.setText(bean.getContent());
        // Shows diff_time and location joined by a middle dot, for example "3分钟前·上海".
        holder.tv_item_diff_time.setText(bean.getDiff_time() + "·" + bean.getLocation());
        holder.tv_item_dianz.setText(String.valueOf(bean.getLike()));
        holder.tv_item_pl.setText(String.valueOf(bean.getReply()));
        // An is_like of 1 shows the filled like icon, and any other value shows the outline icon.
        if (bean.getIs_like() == 1) {
            holder.iv_item_dianz.setImageResource(R.mipmap.ic_like_c);
        } else {
            holder.iv_item_dianz.setImageResource(R.mipmap.ic_like);
        }
        Glide.with(context).load(Constants.IMG_PATH + bean.getAvatar()).into(holder.iv_find_avatar);
        holder.tv_find_age.setText(String.valueOf(bean.getAge()));
        //跳转详情页
        holder.ll_find_pl.setOnClickListener(v -> {
            // Both the reply area and the whole row open the post through callback with this
            // position.
            if (findInterface != null) {
                findInterface.callback(position);
            }
        });
        //跳转详情页
        holder.itemView.setOnClickListener(v -> findInterface.callback(position));
        // A gender of 1 uses the boy badge; any other value uses the girl badge.
        if (bean.getGender() == 1) {
            holder.ll_find_age.setBackgroundResource(R.drawable.login_boy);
            holder.iv_find_age_bg.setImageResource(R.mipmap.ic_gender_boy);
        } else {
            holder.ll_find_age.setBackgroundResource(R.drawable.login_zl);
            holder.iv_find_age_bg.setImageResource(R.mipmap.ic_gender_girl);
        }
        //点击单张图片
        holder.iv_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (findInterface != null) {
                    // The image path is read from data when the tap happens, not at bind time, so
                    // it reflects the list's current contents at that position.
                    findInterface.imgvew(data.get(position).getImg().get(0));
                }
            }
        });
        /**
         * 点击删除
         */
        if (isDel) {
            // The delete control is reset on every bind in both branches, so a row never keeps a
            // stale visibility.
            holder.tv_delete.setVisibility(View.VISIBLE);
            holder.tv_delete.setOnClickListener(v -> {
                if (findInterface != null) {
                    findInterface.delete(position);
                }
            });
        } else {
            holder.tv_delete.setVisibility(View.GONE);
        }
    }

    /**
     * 适配器大小
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public List<InventionBean> getData() {
        return data;
    }

    /**
     * 设置数据
     */
    public void setData(List<InventionBean> datas) {
        // Replaces the list reference and redraws every row.
        this.data = datas;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData(List<InventionBean> addData) {
        // Appends into the list held now, which is the caller's own list object, and then redraws
        // every row.
        data.addAll(addData);
        notifyDataSetChanged();
    }
}
