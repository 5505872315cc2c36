/*
 * Lists interaction messages page by page, 20 per request, with pull to refresh and load more, and
 * toggles a stored setting for message alerts. pageNo is the shared paging state: onRefresh resets
 * it to 1, onLoadMore advances it, and getData sends it, while a failed request moves it back one
 * page. Page 1 replaces the list and the adapter's new list, later pages append, and each success
 * shows the empty view when the list ends up empty.
 */
package com.calsalia.zaoban.activity.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.InventionLogBean;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.InventionFactory;
import com.ai.xuyan.lib_net.response.InventionLogResponse;
import com.ai.xuyan.lib_net.tools.PreferenceUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.InventionListAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

@Route(path = "/activity/chat/InventionMsgListActivity")
public class InventionMsgListActivity extends BaseActivity implements
        NsRefreshLayout.NsRefreshLayoutListener {
  @BindView(R.id.iv_invention_msg)
  ImageView ivInventionMsg;
  @BindView(R.id.rv_invention)
  SwipeRecyclerView rvInvention;
  @BindView(R.id.nrl_invention)
  NsRefreshLayout nrlInvention;
  @BindView(R.id.ll_attention_msg_empty)
  LinearLayout ll_attention_msg_empty;
  private InventionListAdapter adapter;
  /**
   * Page the next getData call requests, starting at 1.
   */
  private int pageNo = 1;

  @Override
  protected int getLayoutResource() {
    return R.layout.act_invention_msg;
  }

  @Override
  protected void initView() {
    setTitle("互动消息");
    ivInventionMsg.setVisibility(View.VISIBLE);
    // Draws the icon from the stored alert setting before any click.
    setMsgShowImg();
    rvInvention.setLayoutManager(new LinearLayoutManager(this));
    // The adapter starts with no data; the first getData fills it.
    adapter = new InventionListAdapter(this, null);
    rvInvention.setAdapter(adapter);
    getData();
  }
  private void setMsgShowImg(){
    if(PreferenceUtil.getInventionMsgShow(this)){
      ivInventionMsg.setImageResource(R.mipmap.ic_invention_msg);
    }else{
      ivInventionMsg.setImageResource(R.mipmap.ic_invention_msg_un);
    }
  }

  private void getData() {
    BasePageRequest request = new BasePageRequest();
    request.setNum(20);
    request.setPage(pageNo);
    InventionFactory.getInstence(InventionMsgListActivity.this).inventionLog(request,
            new HttpCallBack<BaseResponse<InventionLogResponse<InventionLogBean>>>() {
              @Override
              public void onNext(BaseResponse<InventionLogResponse<InventionLogBean>> baseReq) {
                // Both spinners are stopped whether this was a refresh or a load more.
                nrlInvention.finishPullRefresh();
                nrlInvention.finishPullLoad();
                InventionLogResponse<InventionLogBean> data = baseReq.getData();
                // Only the first page carries the new list into the adapter; later pages only
                // append their data.
                if (pageNo == 1) {
                  adapter.setData(data.getData());
                  adapter.setNewListData(data.getNewList());
                } else {
                  adapter.addData(data.getData());
                }
                if (adapter.getData() == null || adapter.getData().size() < 1) {
                  ll_attention_msg_empty.setVisibility(View.VISIBLE);
                } else {
                  ll_attention_msg_empty.setVisibility(View.GONE);
                }
              }

              @Override
              public void onError(Throwable e) {
                // Stepping back keeps the next load more on the page that failed; e.g. page 3
                // fails, pageNo returns to 2, and the next onLoadMore asks for 3 again. Page 1 is
                // never lowered.
                if (pageNo > 1) {
                  pageNo--;
                }
                nrlInvention.finishPullRefresh();
                nrlInvention.finishPullLoad();
              }

              @Override
              public void onComplete() {
                nrlInvention.finishPullRefresh();
                nrlInvention.finishPullLoad();
              }

              @Override
              public void onErr(int code, String msg) {
                if (pageNo > 1) {
                  pageNo--;
                }
                nrlInvention.finishPullRefresh();
                nrlInvention.finishPullLoad();
              }
            });
  }
  @Override
  protected void regUIEvent() {
    ivInventionMsg.setOnClickListener(v -> {
      // Saves the inverse of the stored value, then reads it back so the toast and icon follow
      // what was actually stored.
      PreferenceUtil.saveInventionMsgShow(this,!PreferenceUtil.getInventionMsgShow(this));
      if(PreferenceUtil.getInventionMsgShow(this)){
        toast("消息提醒已开启");
      }else{
        toast("消息提醒已关闭");
      }
      setMsgShowImg();
    });
    // Without an adapter no item click handler is set.
    if (adapter != null) {
      adapter.setOnItemClickLiser(position -> {
        // The position indexes the adapter's current list, which may span several loaded pages.
        InventionLogBean bean = adapter.getData().get(position);
        //进入详情
        StartActivityTools.toFindCommentDetailsActivity(bean.getUid(), bean.getIvid());
      });
    }
    nrlInvention.setRefreshLayoutListener(this);
  }

  @Override
  public void onRefresh() {
    pageNo = 1;
    getData();
  }

  @Override
  public void onLoadMore() {
    pageNo++;
    getData();
  }
}
