/*
 * Handles the result of a file check by parsing a JSON menu configuration and storing each menu
 * type's rename in the activity's title map. It then closes the progress indicator and loads the
 * activity's tabs; on error it closes the indicator and shows a retry toast.
 */
package app.book.ui2;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.TypeReference;
import com.dorlavio.dtedu.bean.DTDataFirstBean;
import com.dorlavio.dtedu.bean.DTMenuConfigItemBean;
import com.dorlavio.dtedu.bean.DTMenuConfigItemListBean;
import com.dorlavio.dtedu.callback.DTOnCheckFileListener;
import com.dorlavio.dtedu.main.view.DTBookMainActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlavio.dtedu.util.DTProgressUtil;

import java.util.List;

public class MenuConfigCallback implements DTOnCheckFileListener {

    public final DTBookMainActivity activity;

    public MenuConfigCallback(DTBookMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object object) {
        // Assumes the success object is a JSON string wrapped in a data envelope, so a non-string
        // object fails the cast.
        DTMenuConfigItemBean dtMenuBottomConfig = JSON.parseObject((String) object, new TypeReference<DTDataFirstBean<DTMenuConfigItemBean>>() {
        }).getData();
        List<DTMenuConfigItemListBean> items = dtMenuBottomConfig.getItem();
        for (DTMenuConfigItemListBean item : items) {
            // A duplicate type overwrites the rename stored before it.
            activity.menuTitleMap.put(item.getType(), item.getRename());
        }
        DTProgressUtil.dismiss();
        activity.loadTabs();
    }

    @Override
    public void error() {
        DTProgressUtil.dismiss();
        ToastUtils.showLong("初始化失败，请重试");
    }
}
