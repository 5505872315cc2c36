/*
 * Shows a chat partner's profile card from the ChatInfoResponse passed in the intent and offers
 * three actions: open their homepage, open the report screen, and toggle a block switch. initView
 * fills the views and sends a visit notification for the partner's uid, and regUIEvent wires the
 * clicks. The blockType field is state shared by changeBlock and doBlockUser: changeBlock sets it
 * from the switch state it shows, doBlockUser sends it, and a successful reply flips the switch.
 */
package com.calsalia.zaoban.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.UserNetFactory;
import com.ai.xuyan.lib_net.request.BlockUserRequest;
import com.ai.xuyan.lib_net.response.ChatInfoResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.nim.handler.NimNotificationHandler;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.UserUtils;
import com.calsalia.zaoban.view.RoundAngleImageView;

@Route(path = "/activity/chat/ChatSettingActivity")
public class ChatSettingActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.rl_lll)
    RelativeLayout rlLll;
    @BindView(R.id.iv_head_picture)
    RoundAngleImageView ivHeadPicture;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gender_age)
    TextView tvGenderAge;
    @BindView(R.id.tv_homepage)
    TextView tvHomepage;
    @BindView(R.id.iv_lh)
    ImageView ivLh;
    @BindView(R.id.ll_jb)
    LinearLayout llJb;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    /**
     * Partner profile read from the intent extra under "KEY_PARCELABLE"; the click handlers read
     * its uid.
     */
    ChatInfoResponse response;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_chat_setting;
    }

    @Override
    protected void initView() {
        setTitle("聊天设置");
        response = getIntent().getParcelableExtra("KEY_PARCELABLE");
        if (response != null) {
            // The avatar URL is the stored "img_path" prefix with the avatar path appended as is.
            Glide.with(this).load(PreferenceUtil.getStringValue(this, "img_path") + response.getAvatar()).into(ivHeadPicture);
            tvName.setText(response.getNickname());
            tvGenderAge.setText(String.valueOf(response.getAge()));
            tvGenderAge.setBackgroundResource(response.isGender() ? R.drawable.bg_3981fe_fillet8 : R.drawable.bg_ff61d5_fillet8);
            // Sets both the switch image and blockType from the server's current block flag, so
            // the first tap sends the opposite action.
            changeBlock(response.isBlock());
            UserUtils.getGenderRes(response.isGender(), tvGenderAge);//根据 男性/女性 设置图标
            UserUtils.getLevelRes(response.getLevelBean(), ivLevel);//根据等级设置图标
            NimNotificationHandler.getInstance().sendVisitNotification(response.getUid());
        }
    }

    @Override
    protected void regUIEvent() {
        //主页
        tvHomepage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityTools.toPlayWithDataActivity(response.getUid());
            }
        });
        //举报
        llJb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityTools.toReportCenterActivity(response.getUid());
            }
        });
        ivLh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBlockUser();
            }
        });
    }

    /**
     * Action the next block request sends; changeBlock keeps it opposite to the shown state, 2
     * while blocked and 1 otherwise.
     */
    int blockType = 1;//1 拉黑  2 取消拉黑

    //拉黑
    private void doBlockUser() {
        // Trace: an unblocked partner gives blockType 1, so a tap sends 1; on success
        // changeBlock(true) shows the open switch and sets blockType to 2, so the next tap sends
        // 2. On onError or onErr nothing runs, so the switch and blockType keep their old values.
        UserNetFactory.getInstence(ChatSettingActivity.this).blockUser(new BlockUserRequest(response.getUid(), blockType), new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // Here response is the server reply, not the profile field, and its message is
                // shown as is.
                toast(response.getMsg());
                changeBlock(blockType == 1);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onErr(int code, String msg) {
            }
        });
    }

    //变更 拉黑 状态 通过图片变更
    private void changeBlock(boolean isBlock) {
        if (isBlock) {
            ivLh.setImageResource(R.mipmap.ic_switch_open);
            blockType = 2;
        } else {
            ivLh.setImageResource(R.mipmap.ic_switch_close);
            blockType = 1;
        }
    }

}
