/*
 * Holds one node of a location tree, typed by the constants below and linked upward both by
 * parentPoiId and by a direct reference to the parent object. The fields under the vo marker hold
 * view state rather than node data.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;

public class RespGlobalPoi implements Serializable {
	/**
	 * Values compared against type: 3 is province, 4 is city and 5 is TYPE_Q; nothing in this
	 * class checks that type holds one of them.
	 */
	public static final int TYPE_PROVINCE = 3;
	public static final int TYPE_CITY = 4;
	public static final int TYPE_Q = 5;

	private long poiId;// POI编号
	private String poiName;// 省份名称（通用名称）
	private int type;// POI类型
	private long parentPoiId;// 父节点的PoiId
	private String path;// 树结构路径
	private boolean chinaFlag;// 是否中国

	// vo字段
	private boolean isSelect;// 是否被选中 前端会修改他们
	/**
	 * Direct reference to the parent node, separate from parentPoiId. It is not transient, so
	 * serializing a node also serializes its whole parent chain.
	 */
	private RespGlobalPoi v_parentPoi;

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public long getPoiId() {
		return poiId;
	}

	public void setPoiId(long poiId) {
		this.poiId = poiId;
	}

	public String getPoiName() {
		return poiName;
	}

	public void setPoiName(String poiName) {
		this.poiName = poiName;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getParentPoiId() {
		return parentPoiId;
	}

	public void setParentPoiId(long parentPoiId) {
		this.parentPoiId = parentPoiId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean isChinaFlag() {
		return chinaFlag;
	}

	public void setChinaFlag(boolean chinaFlag) {
		this.chinaFlag = chinaFlag;
	}

	public RespGlobalPoi getV_parentPoi() {
		return v_parentPoi;
	}

	public void setV_parentPoi(RespGlobalPoi v_parentPoi) {
		this.v_parentPoi = v_parentPoi;
	}
}
