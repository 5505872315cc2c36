/*
 * Handles the first step of skill certification: choosing a game, picking a screenshot, and
 * choosing rank, server area, heroes and positions, then checking them and uploading the
 * screenshot. On start, the presenter fetches the game list, and gameListSuccess builds the game
 * row and sets the default gid. Each selection row opens a bottom dialog whose callbacks write
 * into one shared request object. The next button checks the inputs and uploads the screenshot.
 * updateFileSuccess then adds the image id, master flag and gid to that request and passes it to
 * the next screen. The activity finishes when a SkillCertificationFinishEvent is delivered.
 */
package com.calsalia.zaoban.activity.my.certification;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.bean.GameListBean;
import com.ai.xuyan.lib_net.request.GameApplyServiceRequest;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.dialog.DialogArea;
import com.calsalia.zaoban.activity.dialog.DialogHero;
import com.calsalia.zaoban.activity.dialog.DialogLevel;
import com.calsalia.zaoban.activity.dialog.DialogLocation;
import com.calsalia.zaoban.activity.my.certification.contract.SkillCertificationontract;
import com.calsalia.zaoban.activity.my.certification.presenter.SkillCertificationPresenter;
import com.calsalia.zaoban.adapter.SkillGameAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.SkillCertificationFinishEvent;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;
import com.calsalia.zaoban.view.SkillProgressView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/certification/SkillCertificationActivity")
public class SkillCertificationActivity extends BaseActivity implements SkillCertificationontract.View {
    /**
     * Request code for the runtime storage-permission request; onRequestPermissionsResult matches
     * against it.
     */
    private static final int STORAGE_PERMISSION = 32;
    /**
     * Request code for the gallery pick (0x10 = 16); onActivityResult matches against it.
     */
    private static final int REQUEST_CODE_GALLERY = 0x10;
    @BindView(R.id.rv_games)
    RecyclerView rvGames;
    @BindView(R.id.bt_skill_bt_nex)
    Button bt_skill_bt_nex;
    @BindView(R.id.ll_skill_dashen)
    LinearLayout ll_skill_dashen;

    @BindView(R.id.rl_game_clothes)
    RelativeLayout rl_game_clothes;
    @BindView(R.id.rl_skill_level)
    RelativeLayout rl_skill_level;
    @BindView(R.id.rl_skill_hero)
    RelativeLayout rl_skill_hero;
    @BindView(R.id.rl_skill_location)
    RelativeLayout rl_skill_location;
    @BindView(R.id.tv_skill_name_location)
    TextView tv_skill_name_location;
    @BindView(R.id.tv_skill_name_hero)
    TextView tv_skill_name_hero;
    @BindView(R.id.tv_skill_name_level)
    TextView tv_skill_name_level;
    @BindView(R.id.tv_skill_name_area)
    TextView tv_skill_name_area;
    @BindView(R.id.rl_skill_select)
    RelativeLayout rl_skill_select;
    @BindView(R.id.spv_certification_progress)
    SkillProgressView spv_certification_progress;
    @BindView(R.id.ll_asdasd)
    LinearLayout ll_asdasd;
    @BindView(R.id.iv_image_skill)
    ImageView iv_image_skill;
    @BindView(R.id.rg_skill_god)
    RadioGroup rg_skill_god;
    @BindView(R.id.rg_skill_god_not)
    RadioButton rg_skill_god_not;
    @BindView(R.id.rg_skill_god_select)
    RadioButton rg_skill_god_select;
    /**
     * Stays null until the gallery returns a picture; the next button refuses to continue while it
     * is null.
     */
    private Uri imageUri = null;
    private String path = "";
    /**
     * 0 or 1, set by the radio group and forced back to 0 when a game without the master panel is
     * tapped; it is copied into the request only in updateFileSuccess.
     */
    private int master = 0;
    private DialogArea dialogArea;
    private DialogLevel dialogLevel;
    private DialogHero dialogHero;
    private DialogLocation dialogLocation;
    private GameApplyServiceRequest request;
    private SkillCertificationPresenter presenter;
    /**
     * Id of the selected game, 0 until the game list arrives; every dialog receives it at creation
     * and again on each open.
     */
    private int gid;
    private int area;          //区域
    /**
     * Mirrors the request's level; 0 is what the next-button check treats as no rank chosen, and a
     * game switch resets it to 0.
     */
    private int level;         //段位
    private int hero;          //英雄
    private int location;      //位置

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_skill_certification;
    }

    @Override
    protected void initView() {
        setTitle("技能认证");
        // Marks step 1 on the progress bar; the avatar screen marks step 3.
        spv_certification_progress.setSelectPoi(1);
        // Starts with the "not master" option checked, matching the initial master value of 0.
        rg_skill_god_not.setChecked(true);
        doGameList();
        // Asks for read access to external storage so the picture chosen in the gallery can be
        // read.
        requestStoragePermission();
    }

    @Override
    protected void regUIEvent() {


        // Maps the checked radio id to master: the "not" button gives 0, the "select" button gives
        // 1, and any other id leaves it unchanged.
        rg_skill_god.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int resId) {
                if (resId == R.id.rg_skill_god_not) {
                    master = 0;
                } else if (resId == R.id.rg_skill_god_select) {
                    master = 1;
                }
            }
        });

        // Checks run in a fixed order (screenshot, rank, area, hero, position); the first failure
        // shows its toast and stops, and only when all pass does the upload start. Rank counts as
        // unset at 0, and the text fields count as unset when StringTools reports them empty.
        bt_skill_bt_nex.setOnClickListener(v -> {
            if (imageUri == null) {
                toast("请上传截图");
            } else if (getRequest().getLevel() == 0) {
                toast("请选择段位");
            } else if (StringTools.isEmpty(getRequest().getArea())) {
                toast("请选择游戏服务区");
            } else if (StringTools.isEmpty(getRequest().getHero())) {
                toast("请选择擅长英雄");
            } else if (StringTools.isEmpty(getRequest().getLocation())) {
                toast("请选择擅长位置");
            } else {
                uploadImg();
            }
        });

        rl_game_clothes.setOnClickListener(v -> {
            // The dialog is built once and reused; its constructor listener stores the id in area,
            // while the select callback puts the chosen names on the label and the selected id
            // into the request.
            if (dialogArea == null) {

                dialogArea = new DialogArea(this, gid, (name, id) -> {
                    area = id;
                });
                dialogArea.setSelectCallBack((names, selectedId) -> {
                    tv_skill_name_area.setText(names);
                    getRequest().setArea(selectedId);
                });
            }
            // The gid given to the constructor is fixed at first creation, so the current gid is
            // passed to doGameInfo on every open.
            if (dialogArea != null) {
                dialogArea.show(Gravity.BOTTOM);
                dialogArea.doGameInfo(gid);
            }
        });
        rl_skill_level.setOnClickListener(v -> {
            if (dialogLevel == null) {
                // The rank dialog has a single listener that updates the label, the level field
                // and the request together.
                dialogLevel = new DialogLevel(this, gid, (name, id) -> {
                    tv_skill_name_level.setText(name);
                    level = id;
                    getRequest().setLevel(level);
                });
            }
            if (dialogLevel != null) {
                dialogLevel.show(Gravity.BOTTOM);
                dialogLevel.doGameInfo(gid);
            }
        });
        rl_skill_hero.setOnClickListener(v -> {
            if (dialogHero == null) {
                // The hero dialog's constructor listener only records hero; the request gets its
                // value from the select callback.
                dialogHero = new DialogHero(this, gid, new SkillInterface() {
                    @Override
                    public void parameter(String name, int id) {
                        hero = id;
                    }
                });
                dialogHero.setSelectCallBack((names, selectedId) -> {
                    tv_skill_name_hero.setText(names);
                    getRequest().setHero(selectedId);
                });
            }
            if (dialogHero != null) {
                dialogHero.show(Gravity.BOTTOM);
                dialogHero.doGameInfo(gid);
            }

        });
        rl_skill_location.setOnClickListener(v -> {
            if (dialogLocation == null) {
                // This constructor listener does nothing; a position reaches the request only
                // through the select callback below.
                dialogLocation = new DialogLocation(this, gid, new SkillInterface() {
                    @Override
                    public void parameter(String name, int id) {
                    }
                });
                dialogLocation.setSelectCallBack((names, selectedId) -> {
                    tv_skill_name_location.setText(names);
                    getRequest().setLocation(selectedId);
                });
            }
            if (dialogLocation != null) {
                dialogLocation.show(Gravity.BOTTOM);
                dialogLocation.doGameInfo(gid);
            }

        });

        rl_skill_select.setOnClickListener(v -> {
            gallery();
        });

        iv_image_skill.setOnClickListener(v -> {
        });
    }

    private void doGameList() {
        getPresenter().gameList();
    }

    /**
     * Uses one grid column per game, so all games sit in a single row (for example, 3 games give 3
     * columns). The first game's image and gid become the defaults. The caller passes this method
     * only a non-empty list.
     */
    private void initGameListView(List<GameListBean> list) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, list.size());
        rvGames.setLayoutManager(gridLayoutManager);
        SkillGameAdapter gameAdapter = new SkillGameAdapter(this, list);
        // The preview URL is Constants.IMG_PATH followed by the game's instance path; the preview
        // is skipped when that path is empty.
        if (list != null && StringTools.isNotEmpty(list.get(0).getInstance())) {
            Glide.with(this).load(Constants.IMG_PATH + list.get(0).getInstance()).into(iv_image_skill);
        }
        // On a tap: show that game's image, mark it selected and redraw, show or hide the master
        // panel, and clear game-specific choices if the game changed. A picked screenshot on
        // screen is replaced here by the game image, while imageUri keeps its value.
        gameAdapter.setItemClickListener((holder, position) -> {
            if (StringTools.isNotEmpty(list.get(position).getInstance())) {
                Glide.with(this).load(Constants.IMG_PATH + list.get(position).getInstance()).into(iv_image_skill);
            }
            gameAdapter.setSelPosition(position);
            gameAdapter.notifyDataSetChanged();
            // The master panel appears only for the game whose name exactly matches this string;
            // any other game hides it, checks "not" and sets master to 0.
            if ("英雄联盟".equals(list.get(position).getName())) {
                ll_skill_dashen.setVisibility(View.VISIBLE);
            } else {
                master = 0;
                rg_skill_god_not.setChecked(true);
                ll_skill_dashen.setVisibility(View.GONE);
            }
            // Clears area, rank, hero and position in both the labels and the request only when
            // the gid actually changes, because those choices belong to one game. For example, if
            // gid is 5 and game 5 is tapped again, nothing is cleared.
            if (gid != (int) list.get(position).getGid()) {
                gid = (int) list.get(position).getGid();
                tv_skill_name_area.setText("");
                getRequest().setArea(null);
                tv_skill_name_level.setText("");
                level = 0;
                getRequest().setLevel(0);
                tv_skill_name_hero.setText("");
                getRequest().setHero(null);
                tv_skill_name_location.setText("");
                getRequest().setLocation(null);
            }
        });
        rvGames.setAdapter(gameAdapter);
        // Sets the default gid from the first item, matching the preview loaded above.
        gid = (int) list.get(0).getGid();
    }

    /**
     * Creates the request on first use; all selection callbacks and updateFileSuccess share this
     * one instance.
     */
    private GameApplyServiceRequest getRequest() {
        if (request == null) {
            request = new GameApplyServiceRequest();
        }
        return request;
    }

    /**
     * 打开相册
     */
    private void gallery() {
        // Opens a picker on the external image store; the chosen item returns to onActivityResult
        // under REQUEST_CODE_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick is ignored, so imageUri keeps any earlier choice.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GALLERY:
                    // The picked URI is stored first so that the next-button check passes, then it
                    // is shown.
                    imageUri = data.getData();
                    displayImage(imageUri);
                    break;
            }
        }
    }

    /**
     * 动态申请存储/SD卡权限
     */
    private void requestStoragePermission() {
        //首先判断是否授权了
        int hasCameraPermission = ContextCompat.checkSelfPermission(SkillCertificationActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        //如果有权限
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
            // Permission already granted: only a log line is written.
            Log.e("TAG", "你已经授权了该组权限");
        } else {
            // Runtime permission requests exist only from API 23; below that, nothing is requested
            // here.
            if (Build.VERSION.SDK_INT >= 23) {
                //否则申请权限，这一串数字是自己定义的
                Log.e("TAG", "向用户申请该组权限");
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION);
            }
        }
    }


    /**
     * 对应的回调方法（申请成功与失败的回调）
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a grant for STORAGE_PERMISSION is logged; other request codes and denials cause no
        // further action here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode 最开始定义的属性值 STORAGE_PERMISSION
        if (requestCode == STORAGE_PERMISSION) {
            // grantResults[0]和上面PackageManager.PERMISSION_GRANTED相对应
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("TAG", "用户已经同意了存储权限");
            }
        }
    }

    /**
     * 上传图片到服务器
     */
    private void uploadImg() {
        // Converts the picked URI to a file path with uri2File and hands it to the presenter; the
        // returned file id arrives in updateFileSuccess.
        getPresenter().updateFile(uri2File(imageUri).getPath());
    }

    /**
     * 显示图片
     */
    private void displayImage(Uri imageUri) {
        // Hides the tap-to-pick placeholder and shows the image view, which until now held the
        // game preview.
        rl_skill_select.setVisibility(View.GONE);
        iv_image_skill.setVisibility(View.VISIBLE);
        try {
            // Disk caching is off so each newly picked image is loaded fresh; the launcher icon
            // serves as both placeholder and error image, and the result is center-cropped.
            Glide.with(this).load(imageUri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.ic_launcher_round)
                    .error(R.mipmap.ic_launcher_round)
                    .transform(new CenterCrop()).into(iv_image_skill);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showError(String msg) {
        // Empty or null messages produce no toast.
        if (StringTools.isNotEmpty(msg)) {
            toast(msg);
        }
    }

    /**
     * Both null and an empty list skip initGameListView, whose code reads the first element of the
     * list.
     */
    @Override
    public void gameListSuccess(List<GameListBean> data) {
        // A null or empty list leaves the game row empty and gid at 0.
        if (data != null && !data.isEmpty()) {
            initGameListView(data);
        }
    }

    @Override
    public void updateFileSuccess(String fileId) {
        // Master and gid are copied only at this point, so they reflect the choices at upload
        // time; the full request is then passed to the next screen.
        getRequest().setImg(fileId);
        getRequest().setMaster(master);
        getRequest().setGid(gid);
        StartActivityTools.toSkillDataFillingActivity(getRequest());
    }

    @Override
    public void applyServiceSuccess() {
    }

    @Override
    public SkillCertificationPresenter getPresenter() {
        // The presenter is created once and wired to this activity as both its context and its
        // view.
        if (presenter == null) {
            presenter = new SkillCertificationPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }

    /**
     * Runs on the main thread, so finish() is called safely from any poster.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(SkillCertificationFinishEvent event) {
        finish();
    }
}
