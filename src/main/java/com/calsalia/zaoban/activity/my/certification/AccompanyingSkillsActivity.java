/*
 * Shows the signed-in user's accompanying skills in a list loaded from the server. initView builds
 * the adapter first and then requests the data, which the success callback hands to the adapter.
 * Tapping a row opens the certification screen for that row's skill id, and the add button opens a
 * new certification. The list is reloaded whenever a SkillCertificationFinishEvent reaches this
 * activity.
 */
package com.calsalia.zaoban.activity.my.certification;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.GameNetFactory;
import com.ai.xuyan.lib_net.response.GameMyServiceResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.AccompanyingSkillsAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.SkillCertificationFinishEvent;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter resolves navigation requests for this path string to this activity.
 */
@Route(path = "/activity/certification/AccompanyingSkillsActivity")
public class AccompanyingSkillsActivity extends BaseActivity {


    @BindView(R.id.id_rv_accompanying_skills)
    RecyclerView id_rv_accompanying_skills;


    @BindView(R.id.bt_skil_add)
    Button bt_skil_add;

    /**
     * Created in setAdapter() and shared by the network callback, the row click callback and the
     * scroll check.
     */
    private AccompanyingSkillsAdapter adapter;


    @Override
    protected int getLayoutResource() {
        return R.layout.act_accompanying_skills;
    }

    @Override
    protected void initView() {
        setTitle("陪陪技能");
        // The right-side title action opens the skill time settings screen.
        setRightTime(view -> StartActivityTools.toSkillSetTimeActivity());
        // The adapter must exist before myService() runs, because its success callback writes
        // straight into it.
        setAdapter();

        myService();
    }

    /**
     * Asks the server for the skill list. On success the adapter's data is replaced with the
     * response data. The failure callbacks are empty, so on error the list keeps whatever it
     * showed before.
     */
    private void myService() {
        GameNetFactory.getInstence(this).myService(new HttpCallBack<BaseResponse<List<GameMyServiceResponse>>>() {
            @Override
            public void onNext(BaseResponse<List<GameMyServiceResponse>> response) {
                adapter.setData(response.getData());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onErr(int statusCode, String result) {
            }
        });
    }

    private ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();

    private void setAdapter() {
        // Starts with null data. The click callback reads the skid of the item at the tapped
        // position from the adapter's current data, so the position must lie inside that list.
        adapter = new AccompanyingSkillsAdapter(this, null, new PlayInterface() {
            @Override
            public void callback(int position) {
                StartActivityTools.toAccompanySkillCertificationActivity(adapter.getData().get(position).getSkid());
            }
        });
        id_rv_accompanying_skills.setLayoutManager(new LinearLayoutManager(this));
        id_rv_accompanying_skills.setAdapter(adapter);
        id_rv_accompanying_skills.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Takes the last child currently laid out. When there is none the result is null
                // and the check stops here.
                View lastChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (lastChildView == null) {
                    return;
                }
                int lastChildBottom = lastChildView.getBottom();
                // Example: a list whose bottom is 1200 with bottom padding 20 gives 1180. The hint
                // fires only if the last child's bottom is exactly 1180.
                int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                int lastPosition = recyclerView.getLayoutManager().getPosition(lastChildView);

                // Hint once the last item is fully shown at the bottom of the list
                if (lastChildBottom == recyclerBottom) {
                    // The last laid-out child must also be the adapter's final item. The toast is
                    // raised on every onScrolled call that meets both conditions.
                    if (lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        toast("到底了");
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }

    @Override
    protected void regUIEvent() {
        // Opens the screen for certifying a new skill.
        bt_skil_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivityTools.toSkillCertificationActivity();
            }
        });
    }

    /**
     * Delivered on the main thread. It reloads the whole list, so a newly finished certification
     * shows up without reopening the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(SkillCertificationFinishEvent event) {
        myService();
    }


}
