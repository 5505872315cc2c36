/*
 * Lists notices with a relative timestamp, a title, an optional applied-skill line, an optional
 * review result and the message body. The type given at construction is passed to getStatusStr to
 * choose the review-result wording. Each optional line is shown or hidden on every bind, so
 * recycled rows never keep stale lines.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;

import com.ai.xuyan.lib_net.response.MyMessageResponse;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.blankj.utilcode.util.TimeUtils;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.calsalia.zaoban.nim.view.RecycleViewAdapter;

import java.util.List;

public class SysNoticeAdapter extends RecycleViewAdapter<MyMessageResponse> {
    /**
     * This is used only as the argument to getStatusStr.
     */
    int type;

    public SysNoticeAdapter(Context context, List<MyMessageResponse> data, int type) {
        super(context, data);
        this.type =type;
    }

    @Override
    public int setItemLayoutId(int viewType) {
        return R.layout.adp_sys_notice;
    }

    @Override
    public void bindView(RViewHolder holder, final int position) {
        MyMessageResponse data=getItemData(position);
        if (StringTools.isNotEmpty(data.getCreate_time())){
            // The library turns the timestamp string into text relative to the current time, and
            // an empty timestamp hides the time view instead.
            String time= TimeUtils.getFriendlyTimeSpanByNow(data.getCreate_time());
            holder.setText(R.id.tv_msg_time, time);
            holder.setVisible(R.id.tv_msg_time,true);
        }else
            holder.setVisible(R.id.tv_msg_time,false);
        holder.setText(R.id.tv_title, data.getUserStr());
        // The applied-skill line needs both a non-empty game name and a use value of 5. For
        // example, use 4 with a name still hides it.
        if (StringTools.isNotEmpty(data.getGname())&&data.getUse()==5){
            holder.setVisible(R.id.tv_gname,true);
            holder.setText(R.id.tv_gname, "申请技能:"+data.getGname());
        }else
            holder.setVisible(R.id.tv_gname,false);

        // The review result is shown only when getStatusStr returns non-empty text for this type,
        // and it is prefixed "审核结果：".
        if (StringTools.isNotEmpty(data.getStatusStr(type))){
            holder.setVisible(R.id.tv_name,true);
            holder.setText(R.id.tv_name,"审核结果："+ data.getStatusStr(type));
        }else
            holder.setVisible(R.id.tv_name,false);
        holder.setText(R.id.tv_info, data.getContent());
    }

}
