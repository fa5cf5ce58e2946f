package net.brasarex.activity.hometask;

import net.brasarex.bean.ToutiaoBean;

/**
 * 首页热文入口：extras acticleId（订单 id）、defineId、canClaim。
 * 可领取时按"待认领"打开热文详情（type 1），否则只看文章（type 2）。
 */
public class HomeRewenActivity extends TaskHotActivity {

    @Override
    protected void init() {
        ToutiaoBean rewen = new ToutiaoBean();
        rewen.setOrderId(getIntent().getLongExtra("acticleId", 0));
        rewen.setDefineId(getIntent().getLongExtra("defineId", 0));
        rewen.setHasClaim(0);
        boolean canClaim = getIntent().getBooleanExtra("canClaim", false);
        getIntent().putExtra("rewen", rewen);
        getIntent().putExtra("type", canClaim ? 1 : 2);
        super.init();
    }
}
