/*
 * Shows a list of coupons in a RecyclerView, in one of two modes picked by the constructor. In
 * fetch mode the list is requested from the network by status, and tapping a row opens another
 * screen through StartActivityTools. In selection mode the list is handed in up front, and tapping
 * a row posts a SelectComerEvent with that coupon's muid and amount on the default EventBus, then
 * finishes the host activity. Both modes show the ll_empty panel with a fixed tip whenever the
 * adapter ends up with a null or empty list.
 */
package com.calsalia.zaoban.fragment.comers;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.PromoteNetFactory;
import com.ai.xuyan.lib_net.request.MyCouponsRequest;
import com.ai.xuyan.lib_net.response.MyCouponsResponse;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.ComersListAdapter;
import com.calsalia.zaoban.base.BaseFragment;
import com.calsalia.zaoban.event.SelectComerEvent;
import com.calsalia.zaoban.tools.StartActivityTools;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class ComersFrgment extends BaseFragment {
    /**
     * Sent as the request status in fetch mode; a value of 2 also switches the adapter into its
     * not-user display.
     */
    private int status;
    @BindView(R.id.rv_comers)
    RecyclerView rv_comers;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_not_data_tips)
    TextView tv_not_data_tips;
    private ComersListAdapter adapter;
    /**
     * True means the list is fetched in initView; only the two-argument constructor sets it to
     * false, which also turns row taps into selection.
     */
    private boolean isGetData = true;
    private List<MyCouponsResponse> data;
    public ComersFrgment(int status){
        this.status=status;
    }
    /**
     * The given list may be null or empty; initView then shows the empty panel instead of rows.
     */
    public ComersFrgment(int status,List<MyCouponsResponse> data){
        this.status=status;
        this.data=data;
        isGetData=false;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_not_user;
    }

    @Override
    protected void initView() {
        rv_comers.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data, and the click handler reads adapter.getData() at tap
        // time, so the position always indexes the list that was set last.
        adapter = new ComersListAdapter(getActivity(), null, position -> {
            if (!isGetData) {
                MyCouponsResponse couponsResponse = adapter.getData().get(position);
                SelectComerEvent event = new SelectComerEvent();
                event.setMuid(couponsResponse.getMuid());
                event.setPrice(couponsResponse.getAmount());
                EventBus.getDefault().post(event);
                // The event is posted before the activity finishes, so the muid and amount are on
                // the bus by the time the screen closes.
                getActivity().finish();
            } else {
                StartActivityTools.toBeautyActivity();
            }

        });
        // The flag is set before the adapter is attached, so the first layout already uses the
        // right row style.
        adapter.setNotUser(status==2);
        rv_comers.setAdapter(adapter);
        if(isGetData) {
            getData();
        }else{
            adapter.setData(data);
            // A null list and a zero-size list are treated the same: both show the empty panel.
            if (adapter.getData() != null && adapter.getData().size() != 0) {
                ll_empty.setVisibility(View.GONE);
            } else {
                ll_empty.setVisibility(View.VISIBLE);
                tv_not_data_tips.setText("暂时没有优惠券哦");
            }
        }
    }

    @Override
    protected void regUIEvent() {

    }

    /**
     * Shows the empty panel for any failure; the toast is shown only when a message exists and the
     * fragment is still attached to an activity.
     */
    private void showLoadError(String msg) {
        ll_empty.setVisibility(View.VISIBLE);
        tv_not_data_tips.setText("暂时没有优惠券哦");
        if (msg != null && getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The result arrives later through the callback, which fills the adapter that initView created
     * earlier.
     */
    private void getData() {
        MyCouponsRequest request = new MyCouponsRequest();
        request.setStatus(status);
        PromoteNetFactory.getInstence(getActivity()).myCoupons(request, new HttpCallBack<BaseResponse<BasePageResponse<MyCouponsResponse>>>() {
            @Override
            public void onErr(int errCode, String errString) {
                showLoadError(errString);
            }

            @Override
            public void onNext(BaseResponse<BasePageResponse<MyCouponsResponse>> masterBaseResponse) {
                // A null response or null page leaves the list and empty panel as they were.
                if (masterBaseResponse != null && masterBaseResponse.getData() != null) {
                    adapter.setData(masterBaseResponse.getData().getData());
                    if (adapter.getData() != null && adapter.getData().size() != 0) {
                        ll_empty.setVisibility(View.GONE);
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                        tv_not_data_tips.setText("暂时没有优惠券哦");
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures carry no server text, so a fixed message is shown instead.
                showLoadError("网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }

        });
    }

}
