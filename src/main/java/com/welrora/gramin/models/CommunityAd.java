package com.welrora.gramin.models;

import java.util.List;

/**
 * Reply of get_samuday_ads.php: the app's own ads shown between community feed rows.
 * {"status", "msg", "data": [{"image", "description", "ads_type", "mobile_no_or_link"}]}
 */
public class CommunityAd {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One ad: ads_type tells whether mobile_no_or_link is a phone number or a link. */
    public static class DataBean {

        private String image;
        private String description;
        private String ads_type;
        private String mobile_no_or_link;

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }

        public String getAds_type() {
            return ads_type;
        }

        public String getMobile_no_or_link() {
            return mobile_no_or_link;
        }
    }
}
