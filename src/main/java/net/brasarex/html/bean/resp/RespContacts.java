package net.brasarex.html.bean.resp;

import java.io.Serializable;
import java.util.ArrayList;

import net.brasarex.html.bean.BaseParam;

/**
 * 回给页面的通讯录
 */
public class RespContacts extends BaseParam {
    public ArrayList<Contact> contacts = new ArrayList<Contact>();

    public static class Contact implements Serializable {
        public String name;
        public String phone;
    }
}
