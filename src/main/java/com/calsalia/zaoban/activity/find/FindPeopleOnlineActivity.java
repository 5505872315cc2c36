/*
 * Builds a search form for finding players online. It fetches the game list and shows the games in
 * one row. For the chosen game it fetches that game's info and builds the gender, price, level and
 * area option grids. Each tap writes straight into the shared OnlineFindRequest, so the request is
 * the form's only state. Picking a game re-runs the info call, which resets level and area and
 * rebuilds all four grids. The find button hands the request as it stands to the radar screen.
 */
package com.calsalia.zaoban.activity.find;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.GameInfoBean;
import com.ai.xuyan.lib_net.bean.GameListBean;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.GameNetFactory;
import com.ai.xuyan.lib_net.request.OnlineFindRequest;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.FindPeopleGameAdapter;
import com.calsalia.zaoban.adapter.FindPeopleTagAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.nim.view.OnItemClickListener;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.calsalia.zaoban.tools.StartActivityTools;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/activity/find/FindPeopleOnlineActivity")
public class FindPeopleOnlineActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.rl_lll)
    RelativeLayout rlLll;
    @BindView(R.id.rv_games)
    RecyclerView rvGames;
    @BindView(R.id.rv_area)
    RecyclerView rvArea;
    @BindView(R.id.rv_gender)
    RecyclerView rvGender;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.tv_find_num)
    TextView tvFindNum;
    /**
     * Holds the filters chosen so far. Every click handler and the game info callback write into
     * this one object, and onFindClick passes it on unchanged.
     */
    OnlineFindRequest request;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_find_people_online;
    }

    @Override
    protected void initView() {
        setTitle("在线找人");
    }

    @Override
    protected void regUIEvent() {
        doGameList();
        request = new OnlineFindRequest();
    }

    private void initGenderView() {
        // A LinkedHashMap keeps insertion order, so the key list built from it lines up with the
        // request values: positions 0, 1 and 2 map to 2, 1 and 0.
        Map<String, Integer> genderMap = new LinkedHashMap<>();
        genderMap.put("不限", 2);
        genderMap.put("男", 1);
        genderMap.put("女", 0);
        List<String> genderList = new ArrayList<>(genderMap.keySet());
        rvGender.setLayoutManager(new GridLayoutManager(this, 3));
        // Three columns of text chips; the bind listener only sets each chip's label.
        FindPeopleTagAdapter tagAdapter = new FindPeopleTagAdapter<String>(this, genderList,
                new FindPeopleTagAdapter.OnBindViewListener<String>() {
                    @Override
                    public void onBindView(String s, TextView tv, int position) {
                        tv.setText(s);
                    }
                });
        tagAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, int position) {
                tagAdapter.setSelPosition(position);
                tagAdapter.notifyDataSetChanged();
                // Looks the value up through the label at the tapped position; for example, a tap
                // on position 1 reads the second key and sets gender to 1.
                request.setGender(genderMap.get(genderList.get(position)));
            }
        });
        rvGender.setAdapter(tagAdapter);
    }

    private void initPriceView() {
        List<String> priceList = new ArrayList<>();
        priceList.add("不限");
        priceList.add("5币以上");
        priceList.add("6-10币");
        priceList.add("11-20币");
        priceList.add("20币以上");
        rvPrice.setLayoutManager(new GridLayoutManager(this, 3));
        FindPeopleTagAdapter tagAdapter = new FindPeopleTagAdapter<String>(this, priceList,
                new FindPeopleTagAdapter.OnBindViewListener<String>() {
                    @Override
                    public void onBindView(String s, TextView tv, int position) {
                        tv.setText(s);
                    }
                });
        tagAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, int position) {
                tagAdapter.setSelPosition(position);
                tagAdapter.notifyDataSetChanged();
                // Both bounds are cleared before the switch so a bound from an earlier pick does
                // not linger. Going from position 3 (11 to 20) to position 4 leaves min 20 and max
                // 0, not max 20. Position 0 matches no case and keeps both at 0.
                request.setMaxprice(0);
                request.setMinprice(0);
                // The case numbers are indexes into priceList, so adding or reordering its labels
                // means changing these cases too. Position 2 gives min 6 and max 10; positions 1
                // and 4 set only the lower bound.
                switch (position) {
                    case 1:
                        request.setMinprice(5);
                        break;
                    case 2:
                        request.setMinprice(6);
                        request.setMaxprice(10);
                        break;
                    case 3:
                        request.setMinprice(11);
                        request.setMaxprice(20);
                        break;
                    case 4:
                        request.setMinprice(20);
                        break;
                }
            }
        });
        rvPrice.setAdapter(tagAdapter);
    }

    private void doGameList() {
        // Only onNext acts; errors and completion are ignored, so a failed list call leaves the
        // games grid empty and no info call is made.
        GameNetFactory.getInstence(this).gameList(new HttpCallBack<BaseResponse<List<GameListBean>>>() {
            @Override
            public void onNext(BaseResponse<List<GameListBean>> baseResponse) {
                initGameListView(baseResponse.getData());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onErr(int errCode, String errString) {

            }
        });
    }

    private void initGameListView(final List<GameListBean> list) {
        // The span count equals the number of games, so all games sit in one row. An empty list
        // builds nothing, since zero spans or get(0) would throw.
        if (list.isEmpty()) {
            return;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, list.size());
        rvGames.setLayoutManager(gridLayoutManager);
        final FindPeopleGameAdapter gameAdapter = new FindPeopleGameAdapter(this, list);
        gameAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, int position) {
                // Marks the tapped game and re-fetches that game's info, which rebuilds every
                // option grid below.
                gameAdapter.setSelPosition(position);
                gameAdapter.notifyDataSetChanged();
                doGameInfo(list.get(position).getGid());
            }
        });
        rvGames.setAdapter(gameAdapter);
        // Loads the first game's info straight away so the form is filled before any tap; this is
        // where the first gid reaches request.
        doGameInfo(list.get(0).getGid());
    }

    private void doGameInfo(long gid) {
        // The gid is set, and level and area are cleared, only once the info arrives, so request
        // keeps the previous game if the info call fails.
        GameNetFactory.getInstence(this).gameInfo(gid, new HttpCallBack<BaseResponse<GameInfoBean>>() {
            @Override
            public void onNext(BaseResponse<GameInfoBean> baseResponse) {
                request.setGid(gid);
                request.setLevel(0);
                request.setArea(0);
                // Every successful info call builds new adapters for all four grids. Gender and
                // price are rebuilt here even though only level and area come from the game info.
                initGenderView();
                initPriceView();
                // The count comes from the info's total; for example, a total of 12 gives
                // "12位大神等你匹配".
                tvFindNum.setText(baseResponse.getData().getTotal() + "位大神等你匹配");
                initTagView(baseResponse.getData().getLevel());
                initAreaView(baseResponse.getData().getArea());
            }

            @Override
            public void onError(Throwable e) {
                toast("网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onErr(int errCode, String errString) {
                toast(errString);
            }
        });
    }

    private void initTagView(final List<GameInfoBean.LevelBean> levelList) {
        GameInfoBean.LevelBean  defaultBean = new GameInfoBean.LevelBean();
        defaultBean.setId(0);
        defaultBean.setName("不限");
        // Inserts an id-0 entry at the front of the list taken from the response, so the first
        // chip matches the level 0 that doGameInfo just set. The server's levels each shift up one
        // index; for example, its first level is now at position 1.
        levelList.add(0,defaultBean);
        rvTag.setLayoutManager(new GridLayoutManager(this, 3));
        final FindPeopleTagAdapter tagAdapter = new FindPeopleTagAdapter<GameInfoBean.LevelBean>(this, levelList,
                new FindPeopleTagAdapter.OnBindViewListener<GameInfoBean.LevelBean>() {
                    @Override
                    public void onBindView(GameInfoBean.LevelBean levelBean, TextView tv, int position) {
                        tv.setText(levelBean.getName());
                    }
                });
        tagAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, int position) {
                tagAdapter.setSelPosition(position);
                tagAdapter.notifyDataSetChanged();
                // Reads the id from the same list that backs the adapter, so position 0 yields the
                // prepended id 0.
                request.setLevel(levelList.get(position).getId());
            }
        });
        rvTag.setAdapter(tagAdapter);
    }

    private void initAreaView(final List<GameInfoBean.AreaBean> areaList) {
        GameInfoBean.AreaBean defaultBean = new GameInfoBean.AreaBean();
        defaultBean.setId(0);
        defaultBean.setName("不限");
        // Prepends the same id-0 entry as for levels, matching the area 0 set in doGameInfo.
        areaList.add(0,defaultBean);
        rvArea.setLayoutManager(new GridLayoutManager(this, 3));
        final FindPeopleTagAdapter tagAdapter = new FindPeopleTagAdapter<GameInfoBean.AreaBean>(this, areaList,
                new FindPeopleTagAdapter.OnBindViewListener<GameInfoBean.AreaBean>() {
                    @Override
                    public void onBindView(GameInfoBean.AreaBean areaBean, TextView tv, int position) {
                        tv.setText(areaBean.getName());
                    }
                });
        tagAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, int position) {
                tagAdapter.setSelPosition(position);
                tagAdapter.notifyDataSetChanged();
                request.setArea(areaList.get(position).getId());
            }
        });
        rvArea.setAdapter(tagAdapter);
    }

    @OnClick(R.id.tv_find)
    public void onFindClick() {
        // Sends the request as it stands; any filter never tapped keeps the value doGameInfo set
        // or the value the request started with.
        StartActivityTools.toFindPeopleRadarActivity(request);
    }
}
