// Stand-in for BRVAH 2.x entity.MultiItemEntity: an item that names its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
