/*
 * Declares two callbacks: a count click with position, type and a KrushiFeedPagerAdapter view
 * holder, and a plain item click.
 */
package com.welrora.gramin.interfaces;

import com.welrora.gramin.adapter.kheti.KrushiFeedPagerAdapter;

public interface KrusiSmacharClickInterface {

    void onFeedCountClick(int position, String type, KrushiFeedPagerAdapter.KrushiFeedViewHolder krushiFeedViewHolder);

    void onItemClick(int position);

}
