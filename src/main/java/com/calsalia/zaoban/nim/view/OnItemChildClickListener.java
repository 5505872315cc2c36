/*
 * Callback for a click on a child view inside a list item.
 */
package com.calsalia.zaoban.nim.view;

import android.view.View;

public interface OnItemChildClickListener {
    void  onItemClick(View view, RViewHolder holder, int position);
}
