/*
 * Callback for a long press on a list item, given its holder and position.
 */
package com.calsalia.zaoban.nim.view;

public interface OnItemLongClickListener {
    void  onItemLongClick( RViewHolder holder, int position);
}
