/*
 * Wraps a SuggestinfoBean list in one Serializable object; the list stays null until setList runs.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

public class ListSuggest implements Serializable{
    private List<SuggestinfoBean> list;

    public List<SuggestinfoBean> getList() {
        return list;
    }

    public void setList(List<SuggestinfoBean> list) {
        this.list = list;
    }
}
