/*
 * Selectable list item that pairs a dictionary bean, whose name ChoiceDialog displays, with a
 * mutable select flag. The dialog flips this flag in place, and its save listener reads it back.
 */
package net.brasarex.framwork.widget.choiceDialog.model;

import net.brasarex.bean.DictionaryDataInfoBean;

public class ChoiceM {

	DictionaryDataInfoBean dictionaryDataInfoBean;

	public ChoiceM(boolean select, DictionaryDataInfoBean dictionaryDataInfoBean) {
		this.select = select;
		this.dictionaryDataInfoBean = dictionaryDataInfoBean;
	}

	boolean select;

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public DictionaryDataInfoBean getDictionaryDataInfoBean() {
		return dictionaryDataInfoBean;
	}

	public void setDictionaryDataInfoBean(DictionaryDataInfoBean dictionaryDataInfoBean) {
		this.dictionaryDataInfoBean = dictionaryDataInfoBean;
	}
}
