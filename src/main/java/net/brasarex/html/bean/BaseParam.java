/*
 * Serializable base for request beans, with request code -1 and an empty extra by default;
 * toString gives JSON of all fields, subclass fields included.
 */
package net.brasarex.html.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class BaseParam implements Serializable {
    public int _requestCode = -1;
    public String _extra = "";

    @Override
    public String toString(){
        return new Gson().toJson(this);
    }
}
