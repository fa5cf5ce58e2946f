package org.ixvito.sdk.autotrack.models;

/**
 * 遍历 View 树的回调
 */
public interface ViewTraveler {

    /**
     * @return false 时跳过该节点及其子树
     */
    boolean needTraverse(ViewNode node);

    void traverseCallBack(ViewNode node);
}
