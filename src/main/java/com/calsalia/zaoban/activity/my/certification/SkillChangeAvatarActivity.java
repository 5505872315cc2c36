/*
 * Handles the final step (step 3) of skill certification. It takes the application request from
 * the intent, lets the user pick an avatar from the gallery, uploads it, stores the returned file
 * id as the avatar, and submits the application. Control passes from the next button to uploadImg,
 * then presenter.updateFile, updateFileSuccess, applyService, and finally applyServiceSuccess. On
 * success it opens the audit screen, posts a SkillCertificationFinishEvent so listening screens
 * close, and finishes. The grid shows the built-in header images, but the upload always uses the
 * picture picked from the gallery.
 */
package com.calsalia.zaoban.activity.my.certification;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.bean.GameListBean;
import com.ai.xuyan.lib_net.request.GameApplyServiceRequest;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.certification.contract.SkillCertificationontract;
import com.calsalia.zaoban.activity.my.certification.presenter.SkillCertificationPresenter;
import com.calsalia.zaoban.adapter.SkillAvatarAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.SkillCertificationFinishEvent;
import com.calsalia.zaoban.tools.HeaderResTools;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.view.SkillProgressView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/certification/SkillChangeAvatarActivity")
public class SkillChangeAvatarActivity extends BaseActivity implements SkillCertificationontract.View {
    private static final int STORAGE_PERMISSION = 32;
    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_GALLERY = 0x10;
    @BindView(R.id.id_change_avatar)
    ImageView id_change_avatar;
    @BindView(R.id.rlv_change_avatar)
    RecyclerView rlv_change_avatar;
    @BindView(R.id.set_bt_next)
    Button set_bt_next;
    @BindView(R.id.spv_certification_progress)
    SkillProgressView spv_certification_progress;
    /**
     * Stays null until the gallery returns a picture; uploadImg refuses to continue while it is
     * null.
     */
    private Uri imageUri = null;
    private SkillAvatarAdapter avatarAdapter;
    /**
     * Comes from the intent extra and only gains the avatar here before being submitted.
     */
    private GameApplyServiceRequest request;
    private SkillCertificationPresenter presenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_change_avatar;
    }

    @Override
    protected void initView() {
        setTitle("技能认证");
        // The launching screen must put the request under this key; updateFileSuccess calls
        // setAvatar on it without a null check.
        request = (GameApplyServiceRequest) getIntent().getSerializableExtra("KEY_SERIALIZABLE");
        spv_certification_progress.setSelectPoi(3);
        // Lays the built-in header images out four per row.
        rlv_change_avatar.setLayoutManager(new GridLayoutManager(this, 4));
        avatarAdapter = new SkillAvatarAdapter(this, HeaderResTools.getHeaders());
        rlv_change_avatar.setAdapter(avatarAdapter);
    }


    @Override
    protected void regUIEvent() {

        // Starts the upload; a successful upload leads on to the submission.
        set_bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   //上传文件
                uploadImg();
            }
        });
        id_change_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gallery();
            }
        });


    }



    /**
     * 申请技能认证
     */
    private void applyService() {
        // Sends the accumulated request as it stands; the result arrives in applyServiceSuccess,
        // or an error message in showError.
        getPresenter().applyService(request);
    }

    /**
     * 上传图片到服务器
     */
    private void uploadImg() {
        // Without a picked avatar, a toast is shown and nothing is uploaded.
        if (imageUri == null) {
            toast("请上传头像");
        } else {
            getPresenter().updateFile(uri2File(imageUri).getPath());
        }
    }

    /**
     * 打开相册
     */
    private void gallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick is ignored, so imageUri keeps any earlier choice.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GALLERY:
                    imageUri = data.getData();
                    displayImage(imageUri);
                    break;
            }
        }
    }


    /**
     * 显示图片
     */

    private void displayImage(final Uri imageUri) {
        try {


            // Display only: caching is disabled so a new pick always shows, and the launcher icon
            // stands in while loading and on error.
            Glide.with(this).load(imageUri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.ic_launcher_round)
                    .error(R.mipmap.ic_launcher_round)
                    .transform(new CenterCrop()).into(id_change_avatar);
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
        if (StringTools.isNotEmpty(msg)) {
            toast(msg);
        }
    }

    @Override
    public void gameListSuccess(List<GameListBean> data) {
    }
    @Override
    public void updateFileSuccess(String fileId) {
        // The avatar must be set before applyService, since the request is sent exactly as it is.
        request.setAvatar(fileId);

        applyService();
    }

    @Override
    public void applyServiceSuccess() {
        // Opens the audit screen, notifies subscribers such as the first certification screen to
        // close, and then closes this screen.
        StartActivityTools.toSkillPlatformAuditActivity();
        EventBus.getDefault().post(new SkillCertificationFinishEvent());
        finish();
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
}
