package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯列表中插入的广告(资讯接口返回)
 */
public class AdvertisementBean implements Serializable {
    private int error_code;
    private Wxad wxad;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public Wxad getWxad() {
        return wxad;
    }

    public void setWxad(Wxad wxad) {
        this.wxad = wxad;
    }

    public static class Wxad implements Serializable {
        private String ad_title;
        private int interaction_type;
        private String strLinkUrl;
        private List<String> other_notice_url;

        public String getAd_title() {
            return ad_title;
        }

        public void setAd_title(String ad_title) {
            this.ad_title = ad_title;
        }

        public int getInteraction_type() {
            return interaction_type;
        }

        public void setInteraction_type(int interaction_type) {
            this.interaction_type = interaction_type;
        }

        public String getStrLinkUrl() {
            return strLinkUrl;
        }

        public void setStrLinkUrl(String strLinkUrl) {
            this.strLinkUrl = strLinkUrl;
        }

        public List<String> getOther_notice_url() {
            return other_notice_url;
        }

        public void setOther_notice_url(List<String> other_notice_url) {
            this.other_notice_url = other_notice_url;
        }
    }
}
