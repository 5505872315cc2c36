/*
 * Shows a filter sheet with four tag grids (area, level, price and location) and gathers the picks
 * into one DialogFilterBean that is handed to the registered DialogFilterInterface. initUI binds
 * the views, creates the bean, starts the game-info request and fills the price grid from fixed
 * ranges. The area, level and location grids are filled only when the response arrives. Each
 * grid's click handler writes into the filterBean field, so whichever bean the field holds at
 * click time receives the values. Reset rebuilds every grid and, when a listener is set, sends a
 * fresh empty bean; confirm sends the bean built up by the clicks.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.GameInfoBean;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.GameNetFactory;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.FindPeopleTagAdapter;
import com.calsalia.zaoban.bean.DialogFilterBean;
import com.calsalia.zaoban.ui.titlebar.DialogFilterInterface;

import java.util.ArrayList;
import java.util.List;

public class DialogGameFilter extends BaseDialogOpaque {
    private int id;
    private String name;
    private Context context;
    RecyclerView rvArea, rvLevel, rvPrice, rvLocation;
    TextView tv_dialog_filter_reset, tv_dialog_filter_sure;
    /**
     * Created in initUI and replaced on reset when a listener is set; the grid handlers read this
     * field at click time rather than capturing one instance, so they keep filling the
     * replacement.
     */
    private DialogFilterBean filterBean;
    /**
     * Optional receiver; both buttons check it for null before calling parameter.
     */
    private DialogFilterInterface filterInterface;

    public void setFilterInterface(DialogFilterInterface filterInterface) {
        this.filterInterface = filterInterface;
    }

    public DialogGameFilter(Activity parent) {
        super(parent);
        this.context = parent;

    }

    @Override
    public void initUI() {
        rvArea = findViewById(R.id.rv_area);
        rvLevel = findViewById(R.id.rv_level);
        rvPrice = findViewById(R.id.rv_price);
        rvLocation = findViewById(R.id.rv_location);
        tv_dialog_filter_reset = findViewById(R.id.tv_dialog_filter_reset);
        tv_dialog_filter_sure = findViewById(R.id.tv_dialog_filter_sure);
        // Must exist before any grid can be clicked, since every click handler writes into it.
        filterBean = new DialogFilterBean();
        setCanceledOnTouchOutside(true);
        // The request is asynchronous, so area, level and location have no adapters until onNext
        // runs, while initPrice needs no network and fills its grid at once.
        doGameInfo();
        initPrice();
    }


    /**
     * Builds four fixed ranges with -1 as the open end: (-1,5), (6,10), (11,20) and (20,-1), which
     * initPriceView shows as "5币以下", "6~10币", "11~20币" and "20币以上".
     */
    private void initPrice() {
        List<GameInfoBean.PriceBean> priceBeans = new ArrayList<>();
        GameInfoBean.PriceBean priceBean = new GameInfoBean.PriceBean();
        priceBean.setPrice_max(5);
        priceBean.setPrice_min(-1);
        priceBeans.add(priceBean);
        GameInfoBean.PriceBean priceBean1 = new GameInfoBean.PriceBean();
        priceBean1.setPrice_max(10);
        priceBean1.setPrice_min(6);
        priceBeans.add(priceBean1);
        GameInfoBean.PriceBean priceBean2 = new GameInfoBean.PriceBean();
        priceBean2.setPrice_max(20);
        priceBean2.setPrice_min(11);
        priceBeans.add(priceBean2);
        GameInfoBean.PriceBean priceBean3 = new GameInfoBean.PriceBean();
        priceBean3.setPrice_max(-1);
        priceBean3.setPrice_min(20);
        priceBeans.add(priceBean3);
        initPriceView(priceBeans);
    }

    @Override
    public void regUIEvent() {
        // Reset builds a new adapter for each grid over the same lists, replacing the old adapters
        // and their selections; the three response-backed grids are rebuilt only if the response
        // has already arrived.
        tv_dialog_filter_reset.setOnClickListener((download -> {
            if (gameInfoBean != null) {
                initAreaView(gameInfoBean.getArea());
                initLevelView(gameInfoBean.getLevel());
                initLocationView(gameInfoBean.getLocation());
            }
            initPrice();

            // The bean is replaced and delivered only when a listener is set, so the caller
            // receives an empty filter instead of the earlier picks.
            if (filterInterface != null) {
                filterBean = new DialogFilterBean();
                filterInterface.parameter(filterBean);
            }
            dismiss();
        }));
        // Delivers the same bean the grid handlers have filled since initUI or the last reset.
        tv_dialog_filter_sure.setOnClickListener((download -> {
            dismiss();
            if (filterInterface != null) {
                filterInterface.parameter(filterBean);
            }
        }));
    }

    /**
     * Kept from the response so reset can rebuild the area, level and location grids without a new
     * request; null until onNext runs.
     */
    private GameInfoBean gameInfoBean;

    private void doGameInfo() {
        // Always requests game 1; onErr shows the server's message and onError a generic network
        // toast, and in both cases the three response-backed grids stay without adapters.
        GameNetFactory.getInstence(context).gameInfo(1L, new HttpCallBack<BaseResponse<GameInfoBean>>() {
            @Override
            public void onErr(int errCode, String errString) {
                Toast.makeText(context, errString, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(BaseResponse<GameInfoBean> gameInfoBeanBaseResponse) {
                // Stored before the grids are built so a later reset can reuse the same lists.
                gameInfoBean = gameInfoBeanBaseResponse.getData();
                initAreaView(gameInfoBean.getArea());
                initLevelView(gameInfoBean.getLevel());
                initLocationView(gameInfoBean.getLocation());
            }

            @Override
            public void onError(Throwable t) {
                Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //等级
    private void initLevelView(List<GameInfoBean.LevelBean> levelBeans) {
        // Three columns; multi-select is switched on after the click listener is attached and
        // before the adapter is set on the list.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rvLevel.setLayoutManager(layoutManager);
        FindPeopleTagAdapter<GameInfoBean.LevelBean> tagAdapter = new FindPeopleTagAdapter<>(context, levelBeans, (item, textView, position) -> textView.setText(item.getName()));
        // Each click passes the position to setSelectMore, then rebuilds the level ids from
        // getSelPositionS as a comma list: selected items with ids 4 and 9 give "4,9".
        tagAdapter.setItemClickListener((holder, position) -> {
            tagAdapter.setSelectMore(position);
            /**
             * 返回多选结果
             */
            List<Integer> select = tagAdapter.getSelPositionS();
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer stringBufferId = new StringBuffer();
            for (int i = 0; i < select.size(); i++) {
                if (i == 0) {
                    stringBufferId.append(levelBeans.get(select.get(i)).getId());
                    stringBuffer.append(levelBeans.get(select.get(i)).getName());
                } else {
                    stringBufferId.append(",").append(levelBeans.get(select.get(i)).getId());
                    stringBuffer.append(",").append(levelBeans.get(select.get(i)).getName());
                }
            }
            // An empty selection stores an empty string.
            filterBean.setLevelS(stringBufferId.toString());
        });
        tagAdapter.setSeletMore(true);
        rvLevel.setAdapter(tagAdapter);
    }

    //区域
    private void initAreaView(List<GameInfoBean.AreaBean> areaBeans) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rvArea.setLayoutManager(layoutManager);
        FindPeopleTagAdapter<GameInfoBean.AreaBean> tagAdapter = new FindPeopleTagAdapter<>(context, areaBeans, (item, textView, position) -> textView.setText(item.getName()));
        // Same scheme as the level grid, writing the comma-joined area ids into areaS.
        tagAdapter.setItemClickListener((holder, position) -> {
            tagAdapter.setSelectMore(position);
            /**
             * 返回多选结果
             */
            List<Integer> select = tagAdapter.getSelPositionS();
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer stringBufferId = new StringBuffer();
            for (int i = 0; i < select.size(); i++) {
                if (i == 0) {
                    stringBufferId.append(areaBeans.get(select.get(i)).getId());
                    stringBuffer.append(areaBeans.get(select.get(i)).getName());
                } else {
                    stringBufferId.append(",").append(areaBeans.get(select.get(i)).getId());
                    stringBuffer.append(",").append(areaBeans.get(select.get(i)).getName());
                }
            }
            filterBean.setAreaS(stringBufferId.toString());
        });
        tagAdapter.setSeletMore(true);
        rvArea.setAdapter(tagAdapter);
    }

    //价格
    private void initPriceView(List<GameInfoBean.PriceBean> priceBeans) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rvPrice.setLayoutManager(layoutManager);
        FindPeopleTagAdapter<GameInfoBean.PriceBean> tagAdapter = new FindPeopleTagAdapter<>(context, priceBeans, (item, textView, position) -> {
            // The label follows the open end: min -1 gives "max币以下", max -1 gives "min币以上",
            // anything else "min~max币".
            if (priceBeans.get(position).getPrice_min() == -1) {
                textView.setText(item.getPrice_max() + "币以下");
            } else if (priceBeans.get(position).getPrice_max() == -1) {
                textView.setText(item.getPrice_min() + "币以上");
            } else
                textView.setText(item.getPrice_min() + "~" + item.getPrice_max() + "币");
        });
        // Single choice: the clicked range's bounds are written first, then setSelPosition decides
        // the outcome; if it returns -1 both bounds go back to -1, the same marker the ranges use
        // for an open end.
        tagAdapter.setItemClickListener((holder, position) -> {
            filterBean.setMinPrice(priceBeans.get(position).getPrice_min());
            filterBean.setMaxPrice(priceBeans.get(position).getPrice_max());
            int poi = tagAdapter.setSelPosition(position);
            if (poi == -1) {
                filterBean.setMinPrice(-1);
                filterBean.setMaxPrice(-1);
            }
            // Redraws every tile so the highlight moves along with the selection.
            tagAdapter.notifyDataSetChanged();
        });
        rvPrice.setAdapter(tagAdapter);
    }

    //位置
    private void initLocationView(List<GameInfoBean.LocationBean> locationBeans) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rvLocation.setLayoutManager(layoutManager);
        FindPeopleTagAdapter<GameInfoBean.LocationBean> tagAdapter = new FindPeopleTagAdapter<>(context, locationBeans, (item, textView, position) -> textView.setText(item.getName()));
        // Same scheme as the level grid, writing the comma-joined location ids into locationS.
        tagAdapter.setItemClickListener((holder, position) -> {
            tagAdapter.setSelectMore(position);
            /**
             * 返回多选结果
             */
            List<Integer> select = tagAdapter.getSelPositionS();
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer stringBufferId = new StringBuffer();
            for (int i = 0; i < select.size(); i++) {
                if (i == 0) {
                    stringBufferId.append(locationBeans.get(select.get(i)).getId());
                    stringBuffer.append(locationBeans.get(select.get(i)).getName());
                } else {
                    stringBufferId.append(",").append(locationBeans.get(select.get(i)).getId());
                    stringBuffer.append(",").append(locationBeans.get(select.get(i)).getName());
                }
            }
            filterBean.setLocationS(stringBufferId.toString());
        });
        tagAdapter.setSeletMore(true);
        rvLocation.setAdapter(tagAdapter);
    }

    @Override
    public int getContentView() {
        // The layout must supply the four grids and the two buttons looked up in initUI.
        return R.layout.dialog_filter;
    }

}
