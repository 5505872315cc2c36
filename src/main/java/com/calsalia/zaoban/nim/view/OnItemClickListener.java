/*
 * Callback for a tap on a whole list item, given its holder and position.
 */
package com.calsalia.zaoban.nim.view;

public interface OnItemClickListener {
    void  onItemClick( RViewHolder holder, int position);
}
