/*
 * One listener receives every per-row order button; the implementer maps each method to its action
 * on the order at the given position.
 */
package com.calsalia.zaoban.ui.titlebar;

/**
 * Order row buttons, each given the row position.
 */
public interface OrderInterface {
    void cancel(int position);

    void refund(int position);

    void Confirm(int position);

    void jump(int position);

    void delete(int position);

    void Nextorder(int position);

    void appeal(int position);

    void receiving(int position);

    void contact(int position);

    void viewUser(int position);

    void complete(int position);

    void kefu(int position);

    void comment(int position);
}
