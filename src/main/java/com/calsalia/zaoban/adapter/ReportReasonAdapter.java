/*
 * Lists report reasons, each with a checkbox, and keeps the checked ones in a single builder.
 * Checking a box appends "reason|", and unchecking deletes that text again. getReason therefore
 * returns the checked reasons in the order they were checked, each followed by "|".
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.calsalia.zaoban.nim.view.RecycleViewAdapter;

import java.util.List;

/**
 * 上报理由adapter
 */
public class ReportReasonAdapter extends RecycleViewAdapter<String> {

    private StringBuilder reason;

    public ReportReasonAdapter(Context context, List<String> data) {
        super(context, data);
        reason = new StringBuilder();
    }

    @Override
    public int setItemLayoutId(int position) {
        return R.layout.adp_report_reason;
    }

    @Override
    public void bindView(RViewHolder holder, final int position) {
        holder.setText(R.id.tv, getItemData(position));

        CheckBox cb = (CheckBox) holder.getView(R.id.cb);
        // Adding and removing are keyed on the reason text of the captured position, not on an
        // index into the builder.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    addReason(getItemData(position));
                }else{
                    removeReason(getItemData(position));
                }
            }
        });
    }

    private void addReason(String str){
        reason.append(str + "|");
    }

    private void removeReason(String str){
        // Deletes the first match together with its "|". For example, removing "B" from "A|B|"
        // finds index 2, deletes up to 4 and leaves "A|".
        int index = reason.indexOf(str + "|");
        reason.delete(index,index + str.length() + 1);
    }

    public String getReason(){
        return reason.toString();
    }

}
