/*
 * Groups a list of FindBanner with two lists of FindItem. All three fields are null until set, and
 * because they are typed ArrayList the setters accept no other List implementation.
 */
package net.brasarex.entity;

import java.util.ArrayList;

public class FindData {

    private ArrayList<FindBanner> banner_images;
    private ArrayList<FindItem> functions_one;
    private ArrayList<FindItem> functions_two;

    public ArrayList<FindItem> getFunctions_two() {
        return functions_two;
    }

    public void setFunctions_two(ArrayList<FindItem> functions_two) {
        this.functions_two = functions_two;
    }

    public ArrayList<FindItem> getFunctions_one() {
        return functions_one;
    }

    public void setFunctions_one(ArrayList<FindItem> functions_one) {
        this.functions_one = functions_one;
    }

    /**
     * Returns the stored list itself, so changes made by a caller alter this object's contents.
     */
    public ArrayList<FindBanner> getBanner_images() {
        return banner_images;
    }

    public void setBanner_images(ArrayList<FindBanner> banner_images) {
        this.banner_images = banner_images;
    }

}
