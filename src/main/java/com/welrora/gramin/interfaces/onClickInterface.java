/*
 * Declares one callback that reports an adapter item click by its position.
 */
package com.welrora.gramin.interfaces;

public interface onClickInterface {
    void onAdapterItemClick(int position);
}
