/*
 * Holds one banner slide's image resource id, caption and view type; getHomeBanner builds a new
 * list each call.
 */
package com.mineria.driver.bean;

import com.mineria.driver.R;

import java.util.ArrayList;
import java.util.List;

public class BannerBean {
    public Integer imageRes;
    public String title;
    public int viewType;

    public BannerBean(Integer imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * Returns three entries in insertion order with view types 1, 2 and 3.
     */
    public static List<BannerBean> getHomeBanner() {
        List<BannerBean> datas = new ArrayList<>();
        datas.add(new BannerBean(R.mipmap.banner_one, "中国多式联运领先企业", 1));
        datas.add(new BannerBean(R.mipmap.banner_two, "不断创新,持续为客户创造价值", 2));
        datas.add(new BannerBean(R.mipmap.banner_three, "示例物流", 3));
        return datas;
    }
}
