/*
 * Manages the pictures attached to a report, keeping an "add" placeholder as the last item. The
 * constructor appends the placeholder. addItem removes it, appends the new file and then puts the
 * same placeholder back at the end. Delete taps remove an image item in place. Taps on the add
 * area go to the base adapter's child click listener, and getImgUrl joins the uploaded URLs with
 * "|".
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.view.View;

import com.ai.xuyan.lib_net.bean.FileUploadBean;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.calsalia.zaoban.nim.view.RecycleViewAdapter;

import java.io.File;
import java.util.List;

/**
 * 上报图片adapter
 */
public class ReportImgAdapter extends RecycleViewAdapter<FileUploadBean> {

    /**
     * One placeholder instance, created once, so that addItem can remove it and append the same
     * object again.
     */
    private FileUploadBean mDefaultBean;

    public ReportImgAdapter(Context context, List<FileUploadBean> data) {
        super(context, data);
        addDefault();
    }

    @Override
    public int setItemLayoutId(int position) {
        return R.layout.adp_report_img;
    }

    @Override
    public void bindView(final RViewHolder holder, final int position) {

        final FileUploadBean item = getItemData(position);

        // The placeholder shows only the add area. Every other item shows its picture and a delete
        // button.
        if (item.getType() == FileUploadBean.ADD) {
            holder.setVisible(R.id.rl_add, true);
            holder.setVisible(R.id.rl_img, false);

            holder.setOnClickListener(R.id.rl_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs a child click listener to be set on the base adapter before the
                    // placeholder is tapped.
                    getChildClickListener().onItemClick(v, holder, position);
                }
            });


        } else {
            holder.setVisible(R.id.rl_add, false);
            holder.setVisible(R.id.rl_img, true);

            // Loads the picture from the local file path, passing app_logo to the helper.
            holder.setImageByFilePath(getContext(), R.id.iv_pic, item.getFile().getPath(), R.mipmap.app_logo);

            holder.setOnClickListener(R.id.iv_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the item by object rather than by the bound position, so the tapped
                    // item is the one removed even if positions have shifted.
                    getList().remove(item);
                    notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * 添加默认项
     */
    private void addDefault() {
        if (mDefaultBean == null) {
            mDefaultBean = new FileUploadBean(null,null);
            mDefaultBean.setType(FileUploadBean.ADD);
        }
        getList().add(mDefaultBean);
    }

    /**
     * 添加一项
     */
    public void addItem(File file, String url) {

        getList().remove(mDefaultBean);

        getList().add(new FileUploadBean(file, url));

        // Index size() appends at the end. For example, [a, add] becomes [a], then [a, b], then
        // [a, b, add].
        getList().add(getList().size(), mDefaultBean);

        notifyDataSetChanged();
    }

    /**
     * 获取url
     */
    public String getImgUrl(){

        String s = "";
        // With the placeholder always present, a list of one holds no pictures, so there is
        // nothing to join.
        if(getList().isEmpty() || getList().size() == 1){
            return s;
        }

        StringBuilder imgUrl = new StringBuilder();

        for(FileUploadBean bean : getList()){
            // Only items with both a file and a URL are joined. Each URL is followed by "|", so u1
            // and u2 give "u1|u2|" with a trailing separator.
            if(bean.getFile() != null && bean.getUrl() != null){
                imgUrl.append(bean.getUrl() + "|");
            }
        }
        s = imgUrl.toString();
        return s;
    }
}
