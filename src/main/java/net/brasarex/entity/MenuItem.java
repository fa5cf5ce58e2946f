/*
 * Describes one menu entry by id, name, icon resource id and a news flag; the constructors chain,
 * so hasNews stays false unless the four-argument form sets it.
 */
package net.brasarex.entity;

public class MenuItem {
	private int id;
	private String name;
	private int iconResId;// 图标资源id
	private boolean hasNews = false;

	/**
	 * Leaves id and iconResId at 0 and name null, for setters to fill afterwards.
	 */
	public MenuItem() {
	}

	public MenuItem(int id, String name, int iconResId) {
		this.id = id;
		this.name = name;
		this.setIconResId(iconResId);
	}

	/**
	 * Reuses the three-argument constructor, then overrides the false default of hasNews.
	 */
	public MenuItem(int id, String name, int iconResId, boolean hasNews) {
		this(id, name, iconResId);
		this.hasNews = hasNews;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isHasNews() {
		return hasNews;
	}

	public void setHasNews(boolean hasNews) {
		this.hasNews = hasNews;
	}

	public int getIconResId() {
		return iconResId;
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}
}
