// Stand-in for lljjcoder citypickerview (not served by Maven Central), in the app's fork API
// (init(Context, list)): a dialog with a province, a city and a district list over the passed
// provinces. Tapping a province fills the cities, tapping a city fills the districts; "确定" reports
// the selected entries, "取消" or back reports a cancel.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Shows the levels as plain ListViews side by side in an AlertDialog, not as scrolling wheels: a
 * tap selects an entry, and each new province or city refills the lists below it with their first
 * entry selected.
 */
public class CityPickerView {
    private static final String[] GAT = {"香港", "澳门", "台湾"};
    private static final int SELECTED_BG = 0xFFEEEEEE;

    private Context mContext;
    private final List<ProvinceBean> mProvinces = new ArrayList<>();
    private CityConfig mConfig = new CityConfig.Builder().build();
    private OnCityItemClickListener mListener;

    public void init(Context context, ArrayList<ProvinceBean> provinces) {
        mContext = context;
        mProvinces.clear();
        if (provinces != null) {
            mProvinces.addAll(provinces);
        }
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        if (mContext == null) {
            return;
        }
        List<ProvinceBean> provinces = new ArrayList<>();
        for (ProvinceBean province : mProvinces) {
            if (mConfig.isShowGAT() || !isGAT(province.getName())) {
                provinces.add(province);
            }
        }
        final Column<ProvinceBean> provinceColumn = new Column<>(ProvinceBean::getName);
        final Column<CityBean> cityColumn = new Column<>(CityBean::getName);
        final Column<DistrictBean> districtColumn = new Column<>(DistrictBean::getName);
        provinceColumn.onChange = () -> {
            ProvinceBean province = provinceColumn.selectedItem();
            cityColumn.setItems(province == null ? null : province.getChildren(), null);
            cityColumn.onChange.run();
        };
        cityColumn.onChange = () -> {
            CityBean city = cityColumn.selectedItem();
            districtColumn.setItems(city == null ? null : city.getChildren(), null);
        };
        provinceColumn.setItems(provinces, mConfig.getDefaultProvinceName());
        ProvinceBean province = provinceColumn.selectedItem();
        cityColumn.setItems(province == null ? null : province.getChildren(), mConfig.getDefaultCityName());
        CityBean city = cityColumn.selectedItem();
        districtColumn.setItems(city == null ? null : city.getChildren(), mConfig.getDefaultDistrict());

        final CityConfig.WheelType type = mConfig.getWheelType();
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(provinceColumn.listView, provinceColumn.layoutParams());
        if (type != CityConfig.WheelType.PRO) {
            row.addView(cityColumn.listView, cityColumn.layoutParams());
        }
        if (type == CityConfig.WheelType.PRO_CITY_DIS) {
            row.addView(districtColumn.listView, districtColumn.layoutParams());
        }

        new AlertDialog.Builder(mContext)
                .setTitle(mConfig.getTitle())
                .setView(row)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onSelected(provinceColumn.selectedItem(),
                                type == CityConfig.WheelType.PRO ? null : cityColumn.selectedItem(),
                                type == CityConfig.WheelType.PRO_CITY_DIS ? districtColumn.selectedItem() : null);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onCancel();
                    }
                })
                .setOnCancelListener(dialog -> {
                    if (mListener != null) {
                        mListener.onCancel();
                    }
                })
                .show();
    }

    private static boolean isGAT(String name) {
        if (name != null) {
            for (String gat : GAT) {
                if (name.startsWith(gat)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** One list of the picker, built with the config's item layout, with one selected entry. */
    private final class Column<T> {
        final ListView listView;
        final List<T> items = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        final ArrayAdapter<String> adapter;
        final Function<T, String> nameOf;
        final int itemLayout;
        Runnable onChange;
        int selected;

        Column(Function<T, String> nameOf) {
            this.nameOf = nameOf;
            listView = new ListView(mContext);
            itemLayout = mConfig.getCustomItemLayout() != null ? mConfig.getCustomItemLayout() : android.R.layout.simple_list_item_1;
            int textId = mConfig.getCustomItemTextViewId() != null ? mConfig.getCustomItemTextViewId() : android.R.id.text1;
            adapter = new ArrayAdapter<String>(mContext, itemLayout, textId, names) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    view.setBackgroundColor(position == selected ? SELECTED_BG : Color.TRANSPARENT);
                    return view;
                }
            };
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                selected = position;
                adapter.notifyDataSetChanged();
                if (onChange != null) {
                    onChange.run();
                }
            });
        }

        /** Shows the list and selects the first entry whose name starts with defaultName, else the first. */
        void setItems(List<T> list, String defaultName) {
            items.clear();
            names.clear();
            if (list != null) {
                items.addAll(list);
            }
            selected = -1;
            for (int i = 0; i < items.size(); i++) {
                String name = nameOf.apply(items.get(i));
                names.add(name);
                if (selected < 0 && defaultName != null && !defaultName.isEmpty() && name != null
                        && name.startsWith(defaultName)) {
                    selected = i;
                }
            }
            if (selected < 0) {
                selected = 0;
            }
            adapter.notifyDataSetChanged();
            listView.setSelection(selected);
        }

        T selectedItem() {
            return items.isEmpty() ? null : items.get(selected);
        }

        /** An equal share of the row, as tall as the config's count of visible items. */
        LinearLayout.LayoutParams layoutParams() {
            View item = LayoutInflater.from(mContext).inflate(itemLayout, new FrameLayout(mContext), false);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int itemHeight = item.getMeasuredHeight();
            if (itemHeight <= 0) {
                itemHeight = (int) (40 * mContext.getResources().getDisplayMetrics().density);
            }
            // visibleItemsCount only sets each list's height here and does not snap to whole rows:
            // 5 items of 120 pixels with 2-pixel dividers give a list 610 pixels tall, and longer
            // lists scroll.
            int height = mConfig.getVisibleItems() * (itemHeight + listView.getDividerHeight());
            return new LinearLayout.LayoutParams(0, height, 1f);
        }
    }
}
