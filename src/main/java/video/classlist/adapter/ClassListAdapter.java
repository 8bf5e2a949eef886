/*
 * Binds one class entry to a list row: title and chapter text with every "#gd" marker removed, the
 * duration as minutes and seconds, and a thumbnail whose width depends on the display mode fixed
 * at construction. The thumbnail path is used as given when it already contains
 * DTConstantsUtil.EBOOK_FILEPATH. Otherwise it is built from that prefix, the entry's ebook id and
 * the stored path, then loaded by Glide with no caching.
 */
package video.classlist.adapter;

import app.adapter.base.BaseSingleItemAdapter;
import app.adapter.base.BaseViewHolder;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dtedu.booksdk.R;
import com.dorlavio.dtedu.bean.DTClassBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dorlavio.dtedu.util.DTDecryptUtil;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class ClassListAdapter extends BaseSingleItemAdapter<DTClassBean, BaseViewHolder> {
    public int displayMode;

    /**
     * Formats millisecond counts, e.g. 125000 ms gives "02:05"; only minutes and seconds are
     * printed.
     */
    public SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss");


    public ClassListAdapter(int displayMode) {
        super(R.layout.dt_item_class_list_layout);
        this.displayMode = displayMode;
        // a duration, not a time of day: no zone offset
        durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        new DTDecryptUtil();
    }

    @Override
    public void convert(BaseViewHolder helper, DTClassBean item) {
        helper.setText(R.id.tv_title, item.getName().replaceAll("#gd", ""))
                .setText(R.id.tv_info, item.getChapter().replaceAll("#gd", ""))
                .setText(R.id.tv_duration, TimeUtils.millis2String(item.getDuration(), durationFormat));
        ImageView imImageView = helper.getView(R.id.iv_video);
        ViewGroup.LayoutParams layoutParams = imImageView.getLayoutParams();
        // Modes 0, 1 and 3 give a 143 dp thumbnail and mode 2 gives 100 dp; any other mode keeps
        // the width the layout already has.
        if (displayMode == 0 || displayMode == 1 || displayMode == 3) {
            layoutParams.width = ConvertUtils.dp2px(143f);
            imImageView.setLayoutParams(layoutParams);
        } else if (displayMode == 2) {
            layoutParams.width = ConvertUtils.dp2px(100f);
            imImageView.setLayoutParams(layoutParams);
        }
        String thumbPath;
        if (item.getThumbPath().contains(DTConstantsUtil.EBOOK_FILEPATH)) {
            thumbPath = item.getThumbPath();
        } else {
            thumbPath = DTConstantsUtil.EBOOK_FILEPATH + item.getEbook_id() + item.getThumbPath();
        }
        // Disk and memory caches are both skipped, so each bind reads the file again; a grey
        // colour shows until it loads.
        Glide.with(mContext).load(thumbPath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(new ColorDrawable(0xffd8d8d8))
                .into(imImageView);

    }
}
