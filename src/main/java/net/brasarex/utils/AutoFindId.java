/*
 * Finds an R.id constant by its field name through reflection, returning 0 when the field is
 * missing or unreadable.
 */
package net.brasarex.utils;

import java.lang.reflect.Field;

import net.brasarex.R;

public class AutoFindId {
	
	/**
	 * 根据控件名返回相对应的布局文件中的Id
	 * @param cName
	 * @return Id
	 */
	public static int getViewId(String cName){
		Class<R.id> entity = R.id.class;
		Field declaredField;
		int id=0;
		try {
			declaredField = entity.getDeclaredField(cName);
			id = declaredField.getInt(cName);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return id;
	}
}
