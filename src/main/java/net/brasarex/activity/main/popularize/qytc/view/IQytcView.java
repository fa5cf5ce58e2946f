/*
 * View contract on the MyBaseView framework whose one callback hands the screen a list of package
 * definition records.
 */
package net.brasarex.activity.main.popularize.qytc.view;

import java.util.List;

import net.brasarex.framwork.MyBaseView;
import net.brasarex.network.resp.bean.RespPackageDefineInfoDto;

public interface IQytcView extends MyBaseView{

    void setData(List<RespPackageDefineInfoDto> respPackageDefineInfoDtos);
}
